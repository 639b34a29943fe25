/*
 * Server-side contract that the skeleton calls, with one synchronous method per operation. Each
 * method takes the decoded arguments plus the InvocationContext and returns the value to send
 * back; LocalizableStruct is inherited from LocalizableTestServiceTypes.
 */
package com.vmware.vapi.test.l10n;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.std.LocalizableMessage;

public interface LocalizableTestServiceSyncProvider extends Service,
		LocalizableTestServiceTypes {

	LocalizableMessage getDesciption(
			InvocationContext invocationContext);

	LocalizableStruct getLocStruct(InvocationContext invocationContext);

	String receiveLocMessage(LocalizableMessage locMsg,
			InvocationContext invocationContext);

	String receiveLocStruct(LocalizableStruct locStr,
			InvocationContext invocationContext);

	LocalizableMessage echoLocMessage(LocalizableMessage locMsg,
			InvocationContext invocationContext);

}
