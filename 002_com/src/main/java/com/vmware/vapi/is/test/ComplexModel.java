package com.vmware.vapi.is.test;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.net.URI;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * {@link com.vmware.vapi.bindings.Structure} class which is a part of IS interface
 * definition. <p>
 *
 * Complex model has various VAPI types. Used for testing types serialization/deserialization
 *
 *
 */
public final  class ComplexModel implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * identifier
     */
    private String id;

    /**
     * foreign identifier
     */
    private String foreignId;

    /**
     * Long number
     */
    private long lgn;

    /**
     * Double number
     */
    private double dbl;

    /**
     * Boolean
     */
    private boolean bln;

    /**
     * String
     */
    private String str;

    /**
     * Date time
     */
    private Calendar dt;

    /**
     * URI
     */
    private URI uri;

    /**
     * Binary type
     */
    private byte[] bin;

    /**
     * Array of chars
     */
    private char[] sec;

    /**
     * Enum type
     */
    private TestEnum enm;

    /**
     * String list
     */
    private List<String> strList;

    /**
     * String map
     */
    private Map<String, String> strMap;

    /**
     * Id set
     */
    private Set<String> idSet;

    /**
     * Optional string
     */
    private String optStr;

    /**
     * Holds only fields outside the static type. The typed fields above are kept separately and
     * merged in only by _getDataValue.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * #ApiEnum class which is a part of IS interface
     * definition. <p>
     */
    public static final class TestEnum extends ApiEnumeration<TestEnum> {
        /**
         * An enumeration defining the possible
         * supported enum values
         */
        static public enum Values {
            /**
             * One value
             */
            ONE,
            /**
             * Two value
             */
            TWO,
            /**
             * Used for unknown values
             */
            _UNKNOWN;
        };

        /**
         * One value
         */
        static public final TestEnum ONE = new TestEnum(Values.ONE.name());

        /**
         * Two value
         */
        static public final TestEnum TWO = new TestEnum(Values.TWO.name());

        private static final long serialVersionUID = 1L;

        /**
         * Predefined values
         */
        private static final TestEnum[] $VALUES = { ONE, TWO };

        /**
         * Map of values
         */
        private static final Map<String, TestEnum> $NAME_TO_VALUE_MAP = ApiEnumeration.buildNameMap($VALUES);

        /**
         * Default constructor
         */
        private TestEnum() {
            super(Values._UNKNOWN.name());
        }

        /**
         * Constructor
         * @param name
         *            The value.
         */
        private TestEnum(String name) {
            super(name);
        }

        /**
         * Returns a copy of the predefined values.
         *
         * @return the predefined values.
         */
        public static TestEnum[] values() {
            // A copy is returned so callers cannot replace the shared constants in $VALUES.
            return $VALUES.clone();
        }

        /**
         * Gets an enum value for the provided name.
         *
         * If the value is in the Values enumeration it will return the same value
         * as the enumonly value. Otherwise, it will return a custom value.
         *
         * @param name
         *            value name.
         *
         * @return An enum value for the provided name.
         */
        public static TestEnum valueOf(java.lang.String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            TestEnum predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            return new TestEnum(name);
        }

        /**
         * Checks whether the enum value is unknown for the current binding.
         *
         * @return true if the value is unknown.
         */
        public boolean isUnknown() {
            // This is also true for valueOf("_UNKNOWN"), which is not in $NAME_TO_VALUE_MAP but
            // whose name matches Values._UNKNOWN.
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Gets the values enumerated value for the current value
         *
         * @return The enumerated value.
         */
        public Values getEnumValue() {
            // Names that are not Values constants map to _UNKNOWN instead of throwing.
            try {
                return Values.valueOf(name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }

        /**
         * After deserialization this swaps in the shared ONE or TWO constant, so identity
         * comparison still holds; other names stay separate instances.
         */
        private Object readResolve() {
            return valueOf(name());
        }
    }

    /**
     * Constructor
     *
     */
    public ComplexModel() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor
     *
     * @param  structValue Underlying dynamic structure
     */
    protected ComplexModel(final StructValue structValue) {
        // A null struct fails here with IllegalArgumentException. The typed fields are not read
        // from the struct and start as null, 0 or false.
        Validate.notNull(structValue);
        __dynamicStructureFields = structValue;
    }

    /**
     * identifier
     *
     * @return  String id
     *
     */
    public String getId() {
        return id;
    }

    /**
     * identifier
     *
     * @param id required {@link String}
     *
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * foreign identifier
     *
     * @return  String foreignId
     *
     */
    public String getForeignId() {
        return foreignId;
    }

    /**
     * foreign identifier
     *
     * @param foreignId required {@link String}
     *
     */
    public void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    /**
     * Long number
     *
     * @return  long lgn
     *
     */
    public long getLgn() {
        return lgn;
    }

    /**
     * Long number
     *
     * @param lgn required {@link long}
     *
     */
    public void setLgn(long lgn) {
        this.lgn = lgn;
    }

    /**
     * Double number
     *
     * @return  double dbl
     *
     */
    public double getDbl() {
        return dbl;
    }

    /**
     * Double number
     *
     * @param dbl required {@link double}
     *
     */
    public void setDbl(double dbl) {
        this.dbl = dbl;
    }

    /**
     * Boolean
     *
     * @return  boolean bln
     *
     */
    public boolean getBln() {
        return bln;
    }

    /**
     * Boolean
     *
     * @param bln required {@link boolean}
     *
     */
    public void setBln(boolean bln) {
        this.bln = bln;
    }

    /**
     * String
     *
     * @return  String str
     *
     */
    public String getStr() {
        return str;
    }

    /**
     * String
     *
     * @param str required {@link String}
     *
     */
    public void setStr(String str) {
        this.str = str;
    }

    /**
     * Date time
     *
     * @return  java.util.Calendar dt
     *
     */
    public Calendar getDt() {
        return dt;
    }

    /**
     * Date time
     *
     * @param dt required {@link java.util.Calendar}
     *
     */
    public void setDt(Calendar dt) {
        this.dt = dt;
    }

    /**
     * URI
     *
     * @return  java.net.URI uri
     *
     */
    public URI getUri() {
        return uri;
    }

    /**
     * URI
     *
     * @param uri required {@link java.net.URI}
     *
     */
    public void setUri(URI uri) {
        this.uri = uri;
    }

    /**
     * Binary type
     *
     * @return  byte[] bin
     *
     */
    public byte[] getBin() {
        return bin;
    }

    /**
     * Binary type
     *
     * @param bin required {@link byte[]}
     *
     */
    public void setBin(byte[] bin) {
        this.bin = bin;
    }

    /**
     * Array of chars
     *
     * @return  char[] sec
     *
     */
    public char[] getSec() {
        return sec;
    }

    /**
     * Array of chars
     *
     * @param sec required {@link char[]}
     *
     */
    public void setSec(char[] sec) {
        this.sec = sec;
    }

    /**
     * Enum type
     *
     * @return  com.vmware.vapi.is.test.ComplexModel.TestEnum enm
     *
     */
    public com.vmware.vapi.is.test.ComplexModel.TestEnum getEnm() {
        return enm;
    }

    /**
     * Enum type
     *
     * @param enm required {@link com.vmware.vapi.is.test.ComplexModel.TestEnum}
     *
     */
    public void setEnm(com.vmware.vapi.is.test.ComplexModel.TestEnum enm) {
        this.enm = enm;
    }

    /**
     * String list
     *
     * @return  List strList
     *
     */
    public List<String> getStrList() {
        return strList;
    }

    /**
     * String list
     *
     * @param strList required {@link List<String>}
     *
     */
    public void setStrList(List<String> strList) {
        this.strList = strList;
    }

    /**
     * String map
     *
     * @return  Map strMap
     *
     */
    public Map<String, String> getStrMap() {
        return strMap;
    }

    /**
     * String map
     *
     * @param strMap required {@link Map<String,String>}
     *
     */
    public void setStrMap(Map<String, String> strMap) {
        this.strMap = strMap;
    }

    /**
     * Id set
     *
     * @return  Set idSet
     *
     */
    public Set<String> getIdSet() {
        return idSet;
    }

    /**
     * Id set
     *
     * @param idSet required {@link Set<String>}
     *
     */
    public void setIdSet(Set<String> idSet) {
        this.idSet = idSet;
    }

    /**
     * Optional string
     *
     * @return  String optStr
     *
     */
    public String getOptStr() {
        return optStr;
    }

    /**
     * Optional string
     *
     * @param optStr optional {@link String}
     *
     */
    public void setOptStr(String optStr) {
        this.optStr = optStr;
    }


    @Override
    public StructType _getType() {
        return StructDefinitions.complexModel;
    }

    @Override
    public StructValue _getDataValue() {
        // Works on a copy so the stored dynamic fields are not changed by the typed values written
        // next.
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Keys are the snake_case names of StructDefinitions.complexModel. A name absent from that
     * type gives getField nothing to convert with, so renames must be made on both sides.
     */
    protected void _updateDataValue(final StructValue structValue) {
        // Typed fields are written after the dynamic ones and would win on a shared name, but
        // _setDynamicField rejects static names.
        structValue.setField("id", BindingsUtil.toDataValue(id, _getType().getField("id")));
        structValue.setField("foreign_id", BindingsUtil.toDataValue(foreignId, _getType().getField("foreign_id")));
        structValue.setField("lgn", BindingsUtil.toDataValue(lgn, _getType().getField("lgn")));
        structValue.setField("dbl", BindingsUtil.toDataValue(dbl, _getType().getField("dbl")));
        structValue.setField("bln", BindingsUtil.toDataValue(bln, _getType().getField("bln")));
        structValue.setField("str", BindingsUtil.toDataValue(str, _getType().getField("str")));
        structValue.setField("dt", BindingsUtil.toDataValue(dt, _getType().getField("dt")));
        structValue.setField("uri", BindingsUtil.toDataValue(uri, _getType().getField("uri")));
        structValue.setField("bin", BindingsUtil.toDataValue(bin, _getType().getField("bin")));
        structValue.setField("sec", BindingsUtil.toDataValue(sec, _getType().getField("sec")));
        structValue.setField("enm", BindingsUtil.toDataValue(enm, _getType().getField("enm")));
        structValue.setField("str_list", BindingsUtil.toDataValue(strList, _getType().getField("str_list")));
        structValue.setField("str_map", BindingsUtil.toDataValue(strMap, _getType().getField("str_map")));
        structValue.setField("id_set", BindingsUtil.toDataValue(idSet, _getType().getField("id_set")));
        structValue.setField("opt_str", BindingsUtil.toDataValue(optStr, _getType().getField("opt_str")));
    }

    @Override
    public void _validate() {
        // Validates a fresh snapshot, so it reflects the current setter values together with the
        // dynamic fields.
        _getType().validate(_getDataValue());
    }

    /**
     * equals and hashCode both go through BindingsUtil, which keeps them consistent; change them
     * together.
     */
    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Static field names are refused so a dynamic value can never shadow a typed field.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // An absent name throws instead of returning null.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        // Lists only dynamic fields; the static fields from _getType() are not included.
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * Returns the registered struct type
     *
     * @return {@link com.vmware.vapi.bindings.type.StructType}
     */
    public static StructType _getClassType() {
        return StructDefinitions.complexModel;
    }

    @Override
    public String _getCanonicalName() {
        // Taken from the wrapped struct, so an instance made by _newInstance reports that struct's
        // name, which may differ from _getCanonicalTypeName().
        return __dynamicStructureFields.getName();
    }

    /**
     * Returns the string with the canonical name of the type
     *
     * @return String
     */
    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Returns a {@link com.vmware.vapi.bindings.Structure} instance of the same type having
     * the same internal {@link com.vmware.vapi.data.StructValue} representation
     *
     * @return ComplexModel
     */
    public static ComplexModel _newInstance(final StructValue structValue) {
        // The given struct becomes the dynamic-field store without a copy, so later changes to it
        // show through this instance.
        return new ComplexModel(structValue);
    }

    /**
     * Creates an empty internal representation of type {@link com.vmware.vapi.data.StructValue}
     *
     * @return {@link com.vmware.vapi.data.StructValue}
     */
    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.complexModel.getName());
    }

    /**
     * {@link ComplexModel} builder
     */
    public static final class Builder {
        /**
         * identifier
         */
        private String id;

        /**
         * foreign identifier
         */
        private String foreignId;

        /**
         * Long number
         */
        private long lgn;

        /**
         * Double number
         */
        private double dbl;

        /**
         * Boolean
         */
        private boolean bln;

        /**
         * String
         */
        private String str;

        /**
         * Date time
         */
        private Calendar dt;

        /**
         * URI
         */
        private URI uri;

        /**
         * Binary type
         */
        private byte[] bin;

        /**
         * Array of chars
         */
        private char[] sec;

        /**
         * Enum type
         */
        private TestEnum enm;

        /**
         * String list
         */
        private List<String> strList;

        /**
         * String map
         */
        private Map<String, String> strMap;

        /**
         * Id set
         */
        private Set<String> idSet;

        /**
         * Optional string
         */
        private String optStr;

        /**
         * Builder constructor
         *
         * @param id
         * @param foreignId
         * @param lgn
         * @param dbl
         * @param bln
         * @param str
         * @param dt
         * @param uri
         * @param bin
         * @param sec
         * @param enm
         * @param strList
         * @param strMap
         * @param idSet
         */
        public Builder(String id, String foreignId, long lgn, double dbl, boolean bln, String str, Calendar dt,
                URI uri, byte[] bin, char[] sec, TestEnum enm, List<String> strList, Map<String, String> strMap,
                Set<String> idSet) {
            this.id = id;
            this.foreignId = foreignId;
            this.lgn = lgn;
            this.dbl = dbl;
            this.bln = bln;
            this.str = str;
            this.dt = dt;
            this.uri = uri;
            this.bin = bin;
            this.sec = sec;
            this.enm = enm;
            this.strList = strList;
            this.strMap = strMap;
            this.idSet = idSet;
        }

        /**
         * Optional string
         *
         * @param optStr optional {@link String}
         *
         * @return {@link Builder}
         */
        public Builder setOptStr(String optStr) {
           this.optStr = optStr;
           return this;
        }

        /**
         * Build new instance of {@link ComplexModel}
         *
         * @return {@link ComplexModel}
         */
        public ComplexModel build() {
            // Each call returns a new instance, but arrays and collections are passed by
            // reference, so instances built from one builder share them.
            final ComplexModel result = new ComplexModel();
            result.setId(id);
            result.setForeignId(foreignId);
            result.setLgn(lgn);
            result.setDbl(dbl);
            result.setBln(bln);
            result.setStr(str);
            result.setDt(dt);
            result.setUri(uri);
            result.setBin(bin);
            result.setSec(sec);
            result.setEnm(enm);
            result.setStrList(strList);
            result.setStrMap(strMap);
            result.setIdSet(idSet);
            result.setOptStr(optStr);

            return result;
        }
    }

}
