/*
 * Part of the stand-in for the airline's servers (runs and tests only): customer identification.
 *  - CustomerService, key "cim-idc-rs" (api/cim-idc/rs/v1/): customers/identifiers, customers/search/identifiers
 * The members matching every criterion given (ffnumber, email, names, birth date, phone) are found in
 * members.json; a member's Salesforce contact id is "003" + card number. No criterion: refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class CustomerRoutes {

    private final DataSet data;

    CustomerRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/cim-idc/rs/v1/customers/identifiers", this::identifiers)
                .route("POST", "/api/cim-idc/rs/v1/customers/search/identifiers", this::identifiers);
    }

    /** CustomerIdentifierResponseDTO {customers:{matchesCount, customer:[{salesforceContactID}]}}. */
    private Reply identifiers(Request request) throws IOException {
        JsonObject body = request.json();
        String ff = DataSet.str(body, "ffnumber");
        String email = DataSet.str(body, "email");
        String firstName = DataSet.str(body, "firstName");
        String lastName = DataSet.str(body, "lastName");
        String birthDate = DataSet.str(body, "birthDate");
        String phone = DataSet.str(body, "phoneNumber");
        if (ff == null && email == null && firstName == null && lastName == null && birthDate == null && phone == null) {
            throw Reply.fail(400, "CIM_IDC_400", "no search criterion");
        }
        JsonArray customer = new JsonArray();
        for (JsonElement element : data.members) {
            JsonObject m = element.getAsJsonObject();
            if (ff != null && !ff.replaceFirst("^0+", "").equals(DataSet.str(m, "cardNumber").replaceFirst("^0+", ""))) continue;
            if (email != null && !email.equalsIgnoreCase(DataSet.str(m, "email"))) continue;
            if (firstName != null && !firstName.equalsIgnoreCase(DataSet.str(m, "firstName"))) continue;
            if (lastName != null && !lastName.equalsIgnoreCase(DataSet.str(m, "familyName"))) continue;
            if (birthDate != null && !birthDate.equals(DataSet.str(m, "dateOfBirth"))) continue;
            if (phone != null && !phone.endsWith(DataSet.str(m.getAsJsonObject("phone"), "number"))) continue;
            JsonObject c = new JsonObject();
            c.addProperty("salesforceContactID", "003" + DataSet.str(m, "cardNumber"));
            customer.add(c);
        }
        JsonObject customers = new JsonObject();
        customers.addProperty("matchesCount", customer.size());
        customers.add("customer", customer);
        JsonObject reply = new JsonObject();
        reply.add("customers", customers);
        return Reply.ok(reply);
    }
}
