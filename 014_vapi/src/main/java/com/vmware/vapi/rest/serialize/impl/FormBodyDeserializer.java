/*
 * Turns a URL-encoded form body into one struct under the caller's field name. The raw body is
 * read in full, split on '&' into key=value pairs, and each pair is validated and URL-decoded as
 * UTF-8. Each decoded key becomes a string property of that struct. A repeated key is rejected.
 * The Resolver-based deserialize is not supported and always throws InvalidRequest.
 */
package com.vmware.vapi.rest.serialize.impl;

import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.marshalling.ErrorConverterUtil;
import com.vmware.vapi.rest.serialize.BodyDeserializer;
import com.vmware.vapi.std.errors.InvalidRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

public class FormBodyDeserializer extends BodyDeserializerBase {

    private final static String DEFAULT_ENCODING = StandardCharsets.UTF_8.name();
    private final static String REGEXP_AMP_SIGN = "\\&";

	@Override
	public void deserialize(DataValueWriter writer, HttpServletRequest req, String fieldName) throws IOException {
		// Each byte becomes one char, so the string holds the body's raw bytes; percent-escapes
		// are decoded as UTF-8 later, in Pair.of.
		String body = readBody(req);
		writer.startStruct(fieldName);
		Map<String, String> decoded = decode(body);
		for (Map.Entry< String, String > entry : decoded.entrySet()) {
			writer.addProperty(entry.getKey(), entry.getValue());
		}
		writer.endStruct();
	}

	@Override
	public void deserialize(DataValueWriter writer, HttpServletRequest req, BodyDeserializer.Resolver resolver) throws IOException {
        throw new InvalidRequest.Builder(
                ErrorConverterUtil.fetchLocalizableMessages("com.vmware.vapi.rest.unsupportedMediaType")).build();
	}

    Map<String, String> decode(final String inputString) throws UnsupportedEncodingException {
        // The negative limit keeps trailing empty pieces, so "a=1&" gives ["a=1", ""] and the
        // empty piece then fails validatePair with a bad-request error; an empty body gives [""]
        // and fails the same way.
        final String[] pairs = inputString.split(REGEXP_AMP_SIGN, -2);
        Map< String, String > properties = new HashMap< String, String>();
        for ( String pairStr : pairs ) {
            Pair pair = Pair.of(pairStr);
            String key = pair.key();
            // The check runs on decoded keys, so "a=1&a=2" is rejected instead of the later value
            // overwriting the earlier one.
            if ( properties.containsKey(key) ) {
                ErrorConverterUtil.throwInvalidArgument("com.vmware.vapi.rest.urlencoded.duplicateKey",
                        key);
            }
            properties.put(key, pair.value());
        }
        return properties;
    }

	private String readBody(HttpServletRequest req) throws IOException{
		ServletInputStream in = req.getInputStream();
		StringBuilder sb = new StringBuilder();
		int i;
		while ((i=in.read())!=-1) {
			sb.append((char)i);
		}
		return sb.toString();
	}

    private static final class Pair {
        private final String key;

        private final String value;

        public Pair(final String key, final String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * The raw text is validated and checked for allowed characters before decoding; URLDecoder
         * then turns '+' into a space, so "name=a+b%20c" yields key "name" and value "a b c".
         */
        public static Pair of(final String pair) throws UnsupportedEncodingException {
            final String[] fields = FormInputValidator.validatePair(pair);
            FormInputValidator.assertEncoded(fields[0], fields[1]);
            String decodedKey = URLDecoder.decode(fields[0], DEFAULT_ENCODING);
            String decodedValue = URLDecoder.decode(fields[1], DEFAULT_ENCODING);
            return new Pair(decodedKey, decodedValue);
        }

        public String key() throws UnsupportedEncodingException {
            return key;
        }

        public String value() throws UnsupportedEncodingException {
            return value;
        }
    }
}
