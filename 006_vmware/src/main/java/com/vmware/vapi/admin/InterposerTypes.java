/*
 * Holds the Java binding types for the interposer interface: the InterposerType open enumeration
 * and the InterposerInfo structure. InterposerType has three predefined constants but also accepts
 * other names, which report _UNKNOWN instead of failing. InterposerInfo keeps its four fields as
 * plain Java properties beside a backing StructValue. The properties are copied into that struct
 * only when _getDataValue or _validate runs. Equality, hashing, string form and conversion are
 * delegated to BindingsUtil, and both types are described at runtime by InterposerDefinitions.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

// Main definitions for the 
// com.vmware.vapi.admin.interposer


public interface InterposerTypes {
    
    public final class InterposerType extends ApiEnumeration<InterposerType> {
        
        /**
         * Values gives callers a Java enum to switch on; _UNKNOWN stands for any name other than
         * PRE, POST or VETO.
         */
        public static enum Values {
            PRE,
            POST,
            VETO,
            //Added explicitly to represent undefined values
            _UNKNOWN
        };
        
        /**
         * These are predefined instances; valueOf returns these same objects for their names, so
         * == works on them.
         */
        public static final InterposerType PRE = new InterposerType("PRE");
        public static final InterposerType POST = new InterposerType("POST");
        public static final InterposerType VETO = new InterposerType("VETO");

        // Default private constructor
        private InterposerType() {
            // An instance built with no name takes the name "_UNKNOWN".
            super(Values._UNKNOWN.name());
        }
        
        // Private constructor used for defining predefined enum values
        private InterposerType(String name) {
            super(name);
        }

        public static InterposerType[] values() {
            // A copy is returned, so a caller's changes to the array do not reach $VALUES.
            return $VALUES.clone();
        }
    
        public static InterposerType valueOf(final String name) {
            if (name == null) {
                // Null is rejected with NullPointerException instead of being treated as an
                // unknown name.
                throw new NullPointerException();
            }

            // A known name returns the shared constant; for example, valueOf("PRE") returns PRE
            // itself.
            InterposerType predefined = $NAME_TO_VALUE_MAP.get(name);
            if (predefined != null) {
                return predefined;
            }
            // Any other name yields a new instance rather than an exception; for example,
            // valueOf("AUDIT") gives an object whose getEnumValue is _UNKNOWN, and every call
            // creates a separate object.
            return new InterposerType(name);
        }

        @Override    
        public boolean isUnknown() {
            // Returns true for any unrecognized name, and also for the literal name "_UNKNOWN".
            return getEnumValue() == Values._UNKNOWN;
        }
    
        @Override
        public Values getEnumValue() {
            try {
                // Values.valueOf throws IllegalArgumentException for names it does not define;
                // that exception is swallowed, and the method falls through to _UNKNOWN.
                return Values.valueOf(name());
            } catch (IllegalArgumentException e) {
            }
            return Values._UNKNOWN;
        }
        
        /**
         * This array is declared after the constants, and static initialization runs in order, so
         * PRE, POST and VETO are already set when it is built.
         */
        private static final InterposerType[] $VALUES = {
            PRE,
            POST,
            VETO,
        };
        
        /**
         * The name-to-constant lookup used by valueOf; it is built from $VALUES, so it must come
         * after that array.
         */
        private static final Map<String, InterposerType>
             $NAME_TO_VALUE_MAP = ApiEnumeration.buildNameMap($VALUES);

        private static final long serialVersionUID = 1L;

        // Maps deserialized instances back to the predefined values
        private Object readResolve() {
            // Swaps a deserialized copy for the predefined constant of the same name, which keeps
            // == working; unknown names still become new instances.
            return valueOf(name());
        }
    }
    
    public final class InterposerInfo implements Serializable, StaticStructure {
        
        private String serviceName;
        private String operationName;
        private InterposerType type;
        private List<String> packages;
        /**
         * The backing struct; it is set once at construction and never null, and _getDataValue
         * refreshes it from the Java properties.
         */
        protected final StructValue __origStructValue;
        
        // Default Constructor
        public InterposerInfo() {
            // Starts from an empty struct named after interposer_info, so _getCanonicalName
            // returns that type name.
            this(createEmptyStructValue());
        }
        
        // Constructor with StructValue
        protected InterposerInfo(StructValue __origStructValue) {
            // A null struct makes Validate.notNull throw IllegalArgumentException.
            Validate.notNull(__origStructValue);
            this.__origStructValue = __origStructValue;
        }
        
        public String getServiceName() {
            return this.serviceName;
        }
        
        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
        
        public String getOperationName() {
            return this.operationName;
        }
        
        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }
        
        public InterposerType getType() {
            return this.type;
        }
        
        public void setType(InterposerType type) {
            this.type = type;
        }
        
        public List<String> getPackages() {
            return this.packages;
        }
        
        public void setPackages(List<String> packages) {
            this.packages = packages;
        }

        public StructType _getType() {
            return InterposerDefinitions.interposerInfo;
        }

        public StructValue _getDataValue() {
            // Copies the current property values into the struct first, so changes made through
            // the setters appear in the returned value.
            _updateDataValue();
            return this.__origStructValue;
        }
        
        protected void _updateDataValue() {
            // Each property is converted with its field type from interposerInfo, looked up by
            // canonical name.
            this.__origStructValue.setField("service_name", BindingsUtil.toDataValue(this.serviceName, _getType(), "service_name"));
            this.__origStructValue.setField("operation_name", BindingsUtil.toDataValue(this.operationName, _getType(), "operation_name"));
            this.__origStructValue.setField("type", BindingsUtil.toDataValue(this.type, _getType(), "type"));
            this.__origStructValue.setField("packages", BindingsUtil.toDataValue(this.packages, _getType(), "packages"));
        }

        public void _validate() {
            // Validates a freshly updated struct, so the check covers the current property values.
            _getType().validate(_getDataValue());
        }

        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }
        
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }
        
        public String toString() {
            // Passes the backing struct as it is, without calling _updateDataValue first.
            return BindingsUtil.convertToString(this, this.__origStructValue);
        }
        
        public boolean _hasTypeNameOf(Class<? extends Structure> type) {
            // The type-name check reads the backing struct's name, not the Java properties.
            return BindingsUtil.hasTypeNameOf(this.__origStructValue, type);
        }
        
        @Override
        public <T extends Structure> T _convertTo(Class<T> type) {
            return BindingsUtil.convertTo(this, type);
        }
        
        private static final long serialVersionUID = 1L;

        public static StructType _getClassType() {
            return InterposerDefinitions.interposerInfo;
        }

        public String _getCanonicalName() {
            // The canonical name comes from the backing struct, which may differ from
            // interposer_info's name when the struct was supplied through _newInstance.
            return __origStructValue.getName();
        }

        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        public static InterposerInfo _newInstance(StructValue structValue) {
            // Wraps the given struct as it is; the Java properties stay null until their setters
            // are called.
            return new InterposerInfo(structValue);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(InterposerDefinitions.interposerInfo.getName());
        }
    }
}
