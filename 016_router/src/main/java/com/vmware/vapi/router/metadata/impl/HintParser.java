/*
 * Turns an operation hint string of the form name or name(arg,arg) into an OperationHintImpl
 * holding the name and its comma-separated arguments.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.common.errors.RouterInternalError;
import com.vmware.vapi.router.metadata.OperationHint;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HintParser {

    private static final String HINT_PARAMETERS_SEPARATOR = ",";
    /**
     * The letters-only name is group 1 and the text inside the parentheses is group 3; because
     * matches() requires the whole string to fit, the lazy group still extends to the final
     * closing parenthesis.
     */
    private final String HINT_REGEX = "([a-zA-Z]+)(\\((.*?)\\))?";
    private final Pattern pattern = Pattern.compile(HINT_REGEX);

    public OperationHint parseOperationHint(String opHint) {
        Pair<String, String> nameToOperationHint = parseNameToOperationHint(opHint);
        String name = nameToOperationHint.getFirst();
        String parameter = nameToOperationHint.getSecond();

        List<String> parameters = createParametersList(parameter);
        return new OperationHintImpl(name, parameters);
    }

    private List<String> createParametersList(String parameter) {
        List<String> parameters = new ArrayList<>();
        // A hint without parentheses leaves group 3 null and yields an empty list.
        if (parameter == null) {
            return parameters;
        }
        // Arguments are not trimmed and split drops trailing empties: "a, b" gives ["a", " b"],
        // "a," gives ["a"], and "foo()" gives one empty string.
        String[] parametersArr = parameter.split(HINT_PARAMETERS_SEPARATOR);
        initializeParametersList(parametersArr, parameters);
        return parameters;
    }

    private void initializeParametersList(String[] parametersArr, List<String> parameters) {
        for (int i = 0; i < parametersArr.length; i++) {
            parameters.add(parametersArr[i]);
        }
    }

    private Pair<String, String> parseNameToOperationHint(String opHint) {
        Matcher matcher = pattern.matcher(opHint);
        if (!matcher.matches()) {
            throw new RouterInternalError("Illegal hint definition " + opHint);
        }
        String operationName = matcher.group(1);
        String operationParameter = matcher.group(3);
        return new Pair<>(operationName, operationParameter);
    }

}
