package com.vmware.vapi.rest.validation;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.std.errors.InvalidArgument;

import java.util.Collection;
import java.util.Deque;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;

/**
 * The composite validator that runs multiple validators.
 */
public class CompositeValidator implements RequestValidator {

    private final Collection<RequestValidator> validators;

    public CompositeValidator(Collection<RequestValidator> validators) {
        this.validators = validators;
    }

    /**
     * Validators run in the collection's iteration order. The first one that throws stops the
     * rest, so the earliest failing check decides the rejection.
     */
    @Override
    public void validate(HttpServletRequest request) throws InvalidArgument {
        for (RequestValidator requestValidator : validators) {
            requestValidator.validate(request);
        }
    }

    /**
     * The builder to create the composite validator.
     */
    public static class Builder {

        private final RestUrlUtils restUrlUtils;

        /**
         * The stack starts with exactly one node. build() pops it and expects nothing left, so
         * each builder can build only once.
         */
        private final Deque<StackNode> stack;

        public Builder(RestUrlUtils restUrlUtils) {
            this.restUrlUtils = restUrlUtils;

            stack = new LinkedList<>();
            stack.add(new StackNode());
        }

        /**
         * Add the query validator.
         *
         * @param params
         *            The acceptable query parameters
         */
        public void addQuery(Collection<String> params) {
            addToTop(new QueryValidator(restUrlUtils, params));
        }

        /**
         * Add the header validator.
         *
         * @param headerNames
         *            The headers to validate
         */
        public void addHeader(Collection<String> headerNames) {
            addToTop(new HeaderValidator(headerNames));
        }

        /**
         * Build the composite validator.
         *
         * @return - The request validator
         */
        public RequestValidator build() {
            // The node's list is handed over by reference, not copied, so the built validator
            // shares it with the node.
            CompositeValidator validator = new CompositeValidator(stack.pop().validators);
            if (!stack.isEmpty()) {
                throw new IllegalStateException("REST validator stack is corrupted.");
            }
            return validator;
        }

        /**
         * Adds to the current top node. After build() the stack is empty, so peek() returns null.
         */
        private void addToTop(RequestValidator validator) {
            stack.peek().validators.add(validator);
        }

        /**
         * Node in the stack of validators.
         */
        private class StackNode {

            public Collection<RequestValidator> validators = new LinkedList<>();

            public StackNode() {
            }
        }
    }
}
