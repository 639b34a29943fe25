/*
 * Builds, once when the class is initialized, an ErrorType for each standard error the binding
 * classes in this package report. Each one pairs the error's canonical name with its Java class
 * and the same two-field layout. The static initializer calls standardErrorFields and
 * standardErrorFieldNameDetails anew for every error, so each type is built over its own maps.
 * Error classes such as TimedOut read these constants through _getType, _getClassType and
 * createEmptyStructValue. The name stored in each constant becomes the name of every freshly built
 * ErrorValue of that error.
 */
package com.vmware.vapi.std.errors;

import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Error definitions of the standard errors. Every standard error has the same two fields: the
 * list of localizable messages and the optional dynamic data.
 */
public class StructDefinitions {

    /**
     * Structure definition for com.vmware.vapi.std.errors.already_exists
     */
    public static final ErrorType alreadyExists;

    /**
     * Structure definition for com.vmware.vapi.std.errors.concurrent_change
     */
    public static final ErrorType concurrentChange;

    /**
     * Structure definition for com.vmware.vapi.std.errors.error
     */
    public static final ErrorType error;

    /**
     * Structure definition for com.vmware.vapi.std.errors.internal_server_error
     */
    public static final ErrorType internalServerError;

    /**
     * Structure definition for com.vmware.vapi.std.errors.invalid_argument
     */
    public static final ErrorType invalidArgument;

    /**
     * Structure definition for com.vmware.vapi.std.errors.invalid_element_type
     */
    public static final ErrorType invalidElementType;

    /**
     * Structure definition for com.vmware.vapi.std.errors.invalid_request
     */
    public static final ErrorType invalidRequest;

    /**
     * Structure definition for com.vmware.vapi.std.errors.not_allowed_in_current_state
     */
    public static final ErrorType notAllowedInCurrentState;

    /**
     * Structure definition for com.vmware.vapi.std.errors.not_found
     */
    public static final ErrorType notFound;

    /**
     * Structure definition for com.vmware.vapi.std.errors.operation_not_found
     */
    public static final ErrorType operationNotFound;

    /**
     * Structure definition for com.vmware.vapi.std.errors.resource_busy
     */
    public static final ErrorType resourceBusy;

    /**
     * Structure definition for com.vmware.vapi.std.errors.resource_in_use
     */
    public static final ErrorType resourceInUse;

    /**
     * Structure definition for com.vmware.vapi.std.errors.resource_inaccessible
     */
    public static final ErrorType resourceInaccessible;

    /**
     * Structure definition for com.vmware.vapi.std.errors.service_unavailable
     */
    public static final ErrorType serviceUnavailable;

    /**
     * Structure definition for com.vmware.vapi.std.errors.timed_out
     */
    public static final ErrorType timedOut;

    /**
     * Structure definition for com.vmware.vapi.std.errors.unable_to_allocate_resource
     */
    public static final ErrorType unableToAllocateResource;

    /**
     * Structure definition for com.vmware.vapi.std.errors.unauthenticated
     */
    public static final ErrorType unauthenticated;

    /**
     * Structure definition for com.vmware.vapi.std.errors.unauthorized
     */
    public static final ErrorType unauthorized;

    /**
     * Structure definition for com.vmware.vapi.std.errors.unexpected_input
     */
    public static final ErrorType unexpectedInput;

    /**
     * Structure definition for com.vmware.vapi.std.errors.unsupported
     */
    public static final ErrorType unsupported;

    static {
        /* com.vmware.vapi.std.errors.already_exists */
        alreadyExists = new ErrorType("com.vmware.vapi.std.errors.already_exists",
                standardErrorFields(), AlreadyExists.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.concurrent_change */
        concurrentChange = new ErrorType("com.vmware.vapi.std.errors.concurrent_change",
                standardErrorFields(), ConcurrentChange.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.error */
        error = new ErrorType("com.vmware.vapi.std.errors.error",
                standardErrorFields(), Error.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.internal_server_error */
        internalServerError = new ErrorType("com.vmware.vapi.std.errors.internal_server_error",
                standardErrorFields(), InternalServerError.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.invalid_argument */
        invalidArgument = new ErrorType("com.vmware.vapi.std.errors.invalid_argument",
                standardErrorFields(), InvalidArgument.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.invalid_element_type */
        invalidElementType = new ErrorType("com.vmware.vapi.std.errors.invalid_element_type",
                standardErrorFields(), InvalidElementType.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.invalid_request */
        invalidRequest = new ErrorType("com.vmware.vapi.std.errors.invalid_request",
                standardErrorFields(), InvalidRequest.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.not_allowed_in_current_state */
        notAllowedInCurrentState = new ErrorType("com.vmware.vapi.std.errors.not_allowed_in_current_state",
                standardErrorFields(), NotAllowedInCurrentState.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.not_found */
        notFound = new ErrorType("com.vmware.vapi.std.errors.not_found",
                standardErrorFields(), NotFound.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.operation_not_found */
        operationNotFound = new ErrorType("com.vmware.vapi.std.errors.operation_not_found",
                standardErrorFields(), OperationNotFound.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.resource_busy */
        resourceBusy = new ErrorType("com.vmware.vapi.std.errors.resource_busy",
                standardErrorFields(), ResourceBusy.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.resource_in_use */
        resourceInUse = new ErrorType("com.vmware.vapi.std.errors.resource_in_use",
                standardErrorFields(), ResourceInUse.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.resource_inaccessible */
        resourceInaccessible = new ErrorType("com.vmware.vapi.std.errors.resource_inaccessible",
                standardErrorFields(), ResourceInaccessible.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.service_unavailable */
        serviceUnavailable = new ErrorType("com.vmware.vapi.std.errors.service_unavailable",
                standardErrorFields(), ServiceUnavailable.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.timed_out */
        timedOut = new ErrorType("com.vmware.vapi.std.errors.timed_out",
                standardErrorFields(), TimedOut.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.unable_to_allocate_resource */
        unableToAllocateResource = new ErrorType("com.vmware.vapi.std.errors.unable_to_allocate_resource",
                standardErrorFields(), UnableToAllocateResource.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.unauthenticated */
        unauthenticated = new ErrorType("com.vmware.vapi.std.errors.unauthenticated",
                standardErrorFields(), Unauthenticated.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.unauthorized */
        unauthorized = new ErrorType("com.vmware.vapi.std.errors.unauthorized",
                standardErrorFields(), Unauthorized.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.unexpected_input */
        unexpectedInput = new ErrorType("com.vmware.vapi.std.errors.unexpected_input",
                standardErrorFields(), UnexpectedInput.class, standardErrorFieldNameDetails());

        /* com.vmware.vapi.std.errors.unsupported */
        unsupported = new ErrorType("com.vmware.vapi.std.errors.unsupported",
                standardErrorFields(), Unsupported.class, standardErrorFieldNameDetails());
    }

    /**
     * A fresh map for each error, so no two error types share one.
     */
    private static Map<String, Type> standardErrorFields() {
        // Builds the field layout shared by every standard error. A LinkedHashMap keeps insertion
        // order, so any code that walks the fields sees messages before data. The static
        // initializer calls this once per error type, twenty times in total, and each call returns
        // a new map, so no two types are built over the same map object.
        Map<String, Type> fields = new LinkedHashMap<String, Type>();
        // The messages field is a list of structures whose element type is reached through a
        // TypeReference. The anonymous class reads the localizable-message definition only when
        // resolve() is called, not while this map is built, so that definition need not be ready
        // when this class initializes.
        fields.put("messages", new ListType(new TypeReference<StructType>() {
            public StructType resolve() {
                // Fully qualified because the simple name StructDefinitions in this package means
                // the class defined here, not the one in com.vmware.vapi.std that holds
                // localizableMessage.
                return com.vmware.vapi.std.StructDefinitions.localizableMessage;
            }
        }));
        // The data field is optional and holds a dynamic structure, so an error may carry no extra
        // data at all, or any structure without a fixed schema.
        fields.put("data", new OptionalType(new DynamicStructType()));
        return fields;
    }

    /**
     * Maps each canonical field name to the names the Java side uses for it, including accessor
     * names. The keys must match the keys put into standardErrorFields, messages and data, so the
     * two methods have to change together when a field is added or renamed.
     */
    private static Map<String, StructType.FieldNameDetails> standardErrorFieldNameDetails() {
        Map<String, StructType.FieldNameDetails> fieldNameDetails =
                new HashMap<String, StructType.FieldNameDetails>();
        // The last two arguments are the accessor names getMessages and setMessages. The first is
        // what getCanonicalName returns, and it is used as the map key below.
        StructType.FieldNameDetails details = new StructType.FieldNameDetails("messages", "messages",
                "getMessages", "setMessages");
        // Keying by getCanonicalName rather than by a literal keeps the key equal to the name
        // stored in the details object.
        fieldNameDetails.put(details.getCanonicalName(), details);
        // Reusing the variable is harmless: the map already holds the first details object, so
        // reassigning the local does not replace that entry.
        details = new StructType.FieldNameDetails("data", "data", "getData", "setData");
        fieldNameDetails.put(details.getCanonicalName(), details);
        // A plain HashMap is enough here because entries are looked up by name, unlike the field
        // map, whose order is kept. Each call again returns a new map.
        return fieldNameDetails;
    }
}
