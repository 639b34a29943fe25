/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.vmware.vapi.test.l10n;

public class StructDefinitions {
}
