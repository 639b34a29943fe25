/*
 * Reads JSON from a stream with a Jackson parser and replays its tokens as events into a
 * DataValueBuilder, which assembles the resulting DataValue. deserialize puts the parser on the
 * first token and brackets the recursive walk with start and end. parse dispatches on the current
 * token and recurses through parseStruct and parseArray, each of which leaves the parser on the
 * closing token of what it read. JSON null maps to an unset optional, true and false to booleans,
 * integers to longs and fractional numbers to doubles.
 */
package com.vmware.vapi.internal.rest.protocol;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;
import java.io.InputStream;

public class JsonDeserializerImpl {
   private static final Logger LOGGER = Logger.get(JsonDeserializerImpl.class);
   private JsonFactory factory;

   public JsonDeserializerImpl(JsonFactory factory) {
      this.factory = factory;
   }

   public void deserialize(DataValueBuilder builder, InputStream input) throws ParseException, IOException {
      // The parser is closed either way; malformed JSON becomes a ParseException, while other I/O
      // errors pass through unchanged.
      try (JsonParser parser = this.factory.createParser(input)) {
         // With empty input the first token is null, so parse returns at once and the builder's
         // result stays null.
         parser.nextToken();
         builder.start();
         parse(null, parser, builder);
         builder.end();
      } catch (JsonParseException e) {
         LOGGER.error(e, "Error deserializing message.");
         throw new ParseException(e);
      }
   }

   private void parse(String name, JsonParser parser, DataValueBuilder builder) throws IOException {
      JsonToken currentToken = parser.getCurrentToken();
      if (currentToken == null) {
         return;
      }
      switch (currentToken) {
      case START_ARRAY:
         builder.startArray(name);
         // nextValue moves onto the first element, or onto END_ARRAY for [], in which case
         // parseArray adds nothing.
         parser.nextValue();
         parseArray(parser, builder);
         builder.endArray();
         break;
      case START_OBJECT:
         // Moves past START_OBJECT onto the first FIELD_NAME or END_OBJECT before parseStruct
         // starts its loop.
         parser.nextToken();
         builder.startStruct(name);
         parseStruct(parser, builder);
         builder.endStruct();
         break;
      case VALUE_NULL:
         builder.addProperty(name, null, DataType.OPTIONAL);
         break;
      case VALUE_TRUE:
      case VALUE_FALSE:
         builder.addProperty(name, parser.getText(), DataType.BOOLEAN);
         break;
      case VALUE_NUMBER_INT:
         builder.addProperty(name, parser.getText(), DataType.INTEGER);
         break;
      case VALUE_NUMBER_FLOAT:
         builder.addProperty(name, parser.getText(), DataType.DOUBLE);
         break;
      case VALUE_STRING:
         builder.addProperty(name, parser.getText(), DataType.STRING);
         break;
      default:
         throw new ParseException("Unexpected JsonToken type: " + parser.getCurrentToken());
      }
   }

   private void parseStruct(JsonParser parser, DataValueBuilder builder) throws IOException, JsonParseException {
      JsonToken currentToken = parser.getCurrentToken();
      while (!(currentToken == JsonToken.END_OBJECT || currentToken == null)) {
         if (currentToken == JsonToken.FIELD_NAME) {
            String name = parser.getCurrentName();
            parser.nextToken();
            parse(name, parser, builder);
         }
         // After a nested value is parsed the parser sits on that value's last token, so this step
         // reaches the next field name or the closing brace.
         currentToken = parser.nextToken();
      }
   }

   private void parseArray(JsonParser parser, DataValueBuilder builder) throws IOException, JsonParseException {
      JsonToken currentToken = parser.getCurrentToken();
      // Trace of [1, 2.5]: 1 is added as an IntegerValue, nextToken moves to 2.5, which is added
      // as a DoubleValue, and the next nextToken reaches END_ARRAY and ends the loop.
      while (!(currentToken == JsonToken.END_ARRAY)) {
         parse(null, parser, builder);
         currentToken = parser.nextToken();
      }
   }
}
