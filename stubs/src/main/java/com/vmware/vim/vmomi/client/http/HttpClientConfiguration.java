// Stand-in for the managed-object protocol library: settings of a client.
package com.vmware.vim.vmomi.client.http;

/**
 * Settings of a client; holds its HTTP settings.
 */
public interface HttpClientConfiguration {

    HttpConfiguration getHttpConfiguration();

    void setHttpConfiguration(HttpConfiguration httpConfiguration);

    /** Creates configurations with default HTTP settings. */
    final class Factory {

        private Factory() {
        }

        public static HttpClientConfiguration newInstance() {
            return new HttpClientConfiguration() {
                private HttpConfiguration httpConfiguration = HttpConfiguration.Factory.newInstance();

                @Override
                public HttpConfiguration getHttpConfiguration() {
                    return httpConfiguration;
                }

                @Override
                public void setHttpConfiguration(HttpConfiguration httpConfiguration) {
                    this.httpConfiguration = httpConfiguration;
                }
            };
        }
    }
}
