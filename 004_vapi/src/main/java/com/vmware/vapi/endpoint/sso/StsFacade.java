package com.vmware.vapi.endpoint.sso;

import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.sso.client.TokenSpec;

/**
 * Defines interface for the STS so API Endpoint can acquire Act-As tokens for its master sessions.
 * It will be called to acquire Act-As tokens for the Endpoint.
 */
public interface StsFacade {

   /**
    * Acquire an Act-As token
    * @param userToken User token used as a base for acquiring the Act-As token.
    * @param tokenLifetimeSec Lifetime of token in seconds
    * @return Act-As token
    */
   SamlToken acquireActAsToken(SamlToken userToken, long tokenLifetimeSec);

   /**
    * Renew an Act-As token
    * @param token The token to be renewed.
    * @param tokenLifetimeSec Lifetime of token in seconds
    * @return renewed token
    */
   SamlToken renewToken(SamlToken token, long tokenLifetimeSec);

   /**
    * Acquire the Token for given user with the given tokenSpec
    * @param user The user name for which the token has to be acquired.
    * @param pass The password for the user
    * @param tokenSpec Specification of the requested token
    * @return user token
    */
	SamlToken acquireToken(String user, String pass, TokenSpec tokenSpec);

}
