/*
 * Deserializes an IssuePaymentMethod by reading the JSON "type" field and picking the concrete
 * class. CREDITCARD yields CreditCardIssuePaymentMethod, and any other value yields the base
 * class. The parsing itself goes to a private plain Gson instead of the context.
 */
package com.quanorex.core.net.converters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.quanorex.core.services.orm.responses.entities.issue.CreditCardIssuePaymentMethod;
import com.quanorex.core.services.orm.responses.entities.issue.IssuePaymentMethod;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class IssuePaymentMethodConverter implements JsonDeserializer<IssuePaymentMethod> {
    private final Gson gson;

    @Inject
    public IssuePaymentMethodConverter() {
        // A plain Gson has no adapters registered, so delegating to it does not re-enter this
        // deserializer and loop.
        gson = new GsonBuilder().create();
    }

    @Override

    public IssuePaymentMethod deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        IssuePaymentMethod method = null;
        JsonObject object = json.getAsJsonObject();

        if (object != null) {
            switch (object.get("type").getAsString()) {
                // Case order does not matter in a switch, so "CREDITCARD" still reaches its own
                // label even though default is written first.
                default:
                    method = gson.fromJson(json, IssuePaymentMethod.class);
                    break;

                case "CREDITCARD":
                    method = gson.fromJson(json, CreditCardIssuePaymentMethod.class);
                    break;
            }
        }

        return method;
    }
}
