/*
 * Holds one value of each field kind a struct type can describe, as typed Java fields, plus a
 * StructValue of dynamic fields that the type does not list. _getDataValue merges the two: it
 * takes copy() of the dynamic fields and writes every static field into it through
 * BindingsUtil.toDataValue, using the field types from StructDefinitions.complexStructure, and
 * _validate checks that merged value against the type. The nested TestEnum keeps one shared
 * instance per known name and makes a fresh instance for any other name. The Builder fills all
 * fields of a new instance whose dynamic-field set starts empty.
 */
package com.vmware.vapi.test.serialization;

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

public final class ComplexStructure
        implements Serializable, StaticStructure
{
    private static final long serialVersionUID = 1L;

    public static final String CONSTANT_STRING = "val";
    public static final String[] CONSTANT_STRINGS = { "a", "b" };


    /**
     * Static fields, each stored under a canonical name from StructDefinitions (strList as
     * str_list, idSet as id_set, optStr as opt_str); the primitives lgn, dbl and bool start as 0,
     * 0.0 and false.
     */
    private DataValue opq;
    private Structure struct;
    private long lgn;
    private double dbl;
    private boolean bool;
    private String str;
    private Calendar dt;
    private URI uri;
    private byte[] bin;
    private char[] sec;
    private TestEnum enm;
    private String id;
    private List<String> strList;
    private Map<String, String> strMap;
    private Set<String> idSet;
    private String optStr;
    /**
     * Fields outside the static type, kept as raw data values; its name is what _getCanonicalName
     * reports, and within this class only _setDynamicField writes to it.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Open enumeration: ONE and TWO are shared constants, while any other name is still accepted
     * and reported as _UNKNOWN through getEnumValue and isUnknown.
     */
    public static final class TestEnum extends ApiEnumeration<TestEnum> {

        public static enum Values {
            ONE,
            TWO,
            _UNKNOWN
        }

        public static final TestEnum ONE = new TestEnum("ONE");

        public static final TestEnum TWO = new TestEnum("TWO");


        private static final long serialVersionUID = 1L;

        /**
         * $VALUES and the name map must stay below ONE and TWO, because static initializers run in
         * text order and moving them up would fill them with nulls.
         */
        private static final TestEnum[] $VALUES = {
            ONE,
            TWO
        };

        private static final Map<String, TestEnum> $NAME_TO_VALUE_MAP =
                ApiEnumeration.buildNameMap($VALUES);

        private TestEnum() {
            super(Values._UNKNOWN.name());
        }

        private TestEnum(String name) {
            super(name);
        }

        /**
         * Returns a clone so callers cannot replace or reorder the shared array behind the name
         * map.
         */
        public static TestEnum[] values() {
            return $VALUES.clone();
        }

        /**
         * Known names return the shared constant, so valueOf("ONE") == ONE; any other name, such
         * as "THREE", yields a new instance on each call, whose getEnumValue is _UNKNOWN and
         * isUnknown is true. A null name throws NullPointerException before the lookup.
         */
        public static TestEnum valueOf(String name) {
            if (name == null) throw new NullPointerException();
            TestEnum predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            return new TestEnum(name);
        }

        @Override
        public boolean isUnknown() {
            return getEnumValue() == Values._UNKNOWN;
        }

        /**
         * Maps the name onto Values and catches the IllegalArgumentException that Values.valueOf
         * throws for names outside it, so "THREE" gives _UNKNOWN; the name "_UNKNOWN" maps there
         * too.
         */
        public Values getEnumValue() {
            try {
                return Values.valueOf(name());
            } catch (IllegalArgumentException ex) {
                return Values._UNKNOWN;
            }
        }

        /**
         * Replaces each deserialized instance with valueOf of its name, so a deserialized ONE is
         * the very same object as the constant and identity checks keep working.
         */
        private Object readResolve() {
            return valueOf(name());
        }
    }

    /**
     * Starts with an empty dynamic-field set named after the complexStructure type.
     */
    public ComplexStructure() {
        this(createEmptyStructValue());
    }

    /**
     * Keeps the given StructValue as its dynamic fields without copying it, and Validate.notNull
     * throws IllegalArgumentException on null. The name is kept as given, so _getCanonicalName may
     * differ from the type name.
     */
    protected ComplexStructure(StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public DataValue getOpq() {
        return opq;
    }

    public void setOpq(DataValue opq) {
        this.opq = opq;
    }

    public Structure getStruct() {
        return struct;
    }

    public void setStruct(Structure struct) {
        this.struct = struct;
    }

    public long getLgn() {
        return lgn;
    }

    public void setLgn(long lgn) {
        this.lgn = lgn;
    }

    public double getDbl() {
        return dbl;
    }

    public void setDbl(double dbl) {
        this.dbl = dbl;
    }

    public boolean getBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public Calendar getDt() {
        return dt;
    }

    public void setDt(Calendar dt) {
        this.dt = dt;
    }

    public URI getUri() {
        return uri;
    }

    public void setUri(URI uri) {
        this.uri = uri;
    }

    public byte[] getBin() {
        return bin;
    }

    /**
     * Stores the array reference as given, as setSec does, so later changes by the caller show in
     * this object and in any data value built afterwards.
     */
    public void setBin(byte[] bin) {
        this.bin = bin;
    }

    public char[] getSec() {
        return sec;
    }

    public void setSec(char[] sec) {
        this.sec = sec;
    }

    public TestEnum getEnm() {
        return enm;
    }

    public void setEnm(TestEnum enm) {
        this.enm = enm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getStrList() {
        return strList;
    }

    public void setStrList(List<String> strList) {
        this.strList = strList;
    }

    public Map<String, String> getStrMap() {
        return strMap;
    }

    public void setStrMap(Map<String, String> strMap) {
        this.strMap = strMap;
    }

    public Set<String> getIdSet() {
        return idSet;
    }

    public void setIdSet(Set<String> idSet) {
        this.idSet = idSet;
    }

    public String getOptStr() {
        return optStr;
    }

    public void setOptStr(String optStr) {
        this.optStr = optStr;
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.complexStructure;
    }

    /**
     * Static fields are written into copy() of the dynamic fields rather than into
     * __dynamicStructureFields itself, and each call reflects the current field values.
     */
    @Override
    public StructValue _getDataValue() {
        StructValue dataValue = __dynamicStructureFields.copy();
        this._updateDataValue(dataValue);
        return dataValue;
    }

    /**
     * Writes every static field under its canonical name, converting the Java value by that
     * field's declared type; these names must match the keys in StructDefinitions so that each
     * getField call finds the type.
     */
    protected void _updateDataValue(StructValue structValue) {
        structValue.setField("opq", BindingsUtil.toDataValue(opq, _getType().getField("opq")));
        structValue.setField("struct", BindingsUtil.toDataValue(struct, _getType().getField("struct")));
        // The primitives are boxed here, so an unset lgn, dbl or bool is passed on as 0, 0.0 or
        // false, never as null.
        structValue.setField("lgn", BindingsUtil.toDataValue(lgn, _getType().getField("lgn")));
        structValue.setField("dbl", BindingsUtil.toDataValue(dbl, _getType().getField("dbl")));
        structValue.setField("bool", BindingsUtil.toDataValue(bool, _getType().getField("bool")));
        structValue.setField("str", BindingsUtil.toDataValue(str, _getType().getField("str")));
        structValue.setField("dt", BindingsUtil.toDataValue(dt, _getType().getField("dt")));
        structValue.setField("uri", BindingsUtil.toDataValue(uri, _getType().getField("uri")));
        structValue.setField("bin", BindingsUtil.toDataValue(bin, _getType().getField("bin")));
        structValue.setField("sec", BindingsUtil.toDataValue(sec, _getType().getField("sec")));
        structValue.setField("enm", BindingsUtil.toDataValue(enm, _getType().getField("enm")));
        structValue.setField("id", BindingsUtil.toDataValue(id, _getType().getField("id")));
        structValue.setField("str_list", BindingsUtil.toDataValue(strList, _getType().getField("str_list")));
        structValue.setField("str_map", BindingsUtil.toDataValue(strMap, _getType().getField("str_map")));
        structValue.setField("id_set", BindingsUtil.toDataValue(idSet, _getType().getField("id_set")));
        // opt_str is the only field declared with OptionalType, and it is the one field the
        // Builder leaves out of its constructor.
        structValue.setField("opt_str", BindingsUtil.toDataValue(optStr, _getType().getField("opt_str")));
    }

    @Override
    public void _validate() {
        _getType().validate(_getDataValue());
    }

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
    public boolean _hasTypeNameOf(Class <? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    /**
     * Refuses only static names in canonical form: "str_list" throws BindingsException, while
     * "strList" is accepted as a new dynamic field.
     */
    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException(
                    "The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.complexStructure;
    }

    /**
     * Reports the dynamic StructValue's name, which is the type name for instances from the public
     * constructor, but for an instance from _newInstance it is whatever name the given StructValue
     * had.
     */
    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Wraps the given StructValue as the dynamic-field set; static fields start unset and must be
     * filled through the setters.
     */
    public static ComplexStructure _newInstance(StructValue structValue) {
        return new ComplexStructure(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.complexStructure.getName());
    }

    /**
     * Takes every non-optional field in its constructor and only optStr through a chained setter;
     * build makes a new ComplexStructure on each call, which shares the arrays and collections
     * held by the builder.
     */
    public static final class Builder {

        private DataValue opq;
        private Structure struct;
        private long lgn;
        private double dbl;
        private boolean bool;
        private String str;
        private Calendar dt;
        private URI uri;
        private byte[] bin;
        private char[] sec;
        private TestEnum enm;
        private String id;
        private List<String> strList;
        private Map<String, String> strMap;
        private Set<String> idSet;
        private String optStr;

        public Builder(DataValue opq, Structure struct, long lgn, double dbl, boolean bool, String str, Calendar dt, URI uri, byte[] bin, char[] sec, TestEnum enm, String id, List<String> strList, Map<String, String> strMap, Set<String> idSet) {
            this.opq = opq;
            this.struct = struct;
            this.lgn = lgn;
            this.dbl = dbl;
            this.bool = bool;
            this.str = str;
            this.dt = dt;
            this.uri = uri;
            this.bin = bin;
            this.sec = sec;
            this.enm = enm;
            this.id = id;
            this.strList = strList;
            this.strMap = strMap;
            this.idSet = idSet;
        }

        public Builder setOptStr(String optStr) {
            this.optStr = optStr;
            return this;
        }

        public ComplexStructure build() {
            ComplexStructure result = new ComplexStructure();
            result.setOpq(this.opq);
            result.setStruct(this.struct);
            result.setLgn(this.lgn);
            result.setDbl(this.dbl);
            result.setBool(this.bool);
            result.setStr(this.str);
            result.setDt(this.dt);
            result.setUri(this.uri);
            result.setBin(this.bin);
            result.setSec(this.sec);
            result.setEnm(this.enm);
            result.setId(this.id);
            result.setStrList(this.strList);
            result.setStrMap(this.strMap);
            result.setIdSet(this.idSet);
            result.setOptStr(this.optStr);
            return result;
        }
    }
}
