/*
 * Checks identity-number strings. validateNif only requires a non-null, non-empty string, while
 * spanishDNIValidation checks for eight digits followed by a check letter.
 */
package com.quanorex.checkin.validators;

public class NifValidator {

    private static final String LETRAS_NIF = "TRWAGMYFPDXBNJZSQVHLCKE";
    public static final boolean validateNif(String nif){
        return nif != null && !nif.isEmpty();
    }

    private static boolean spanishDNIValidation(String nif){
        try{
            String curp = nif.toUpperCase();
            if ( curp.matches("[0-9]{8}[TRWAGMYFPDXBNJZSQVHLCKE]")) {
                // The ninth character must equal LETRAS_NIF at the index given by the number mod
                // 23; for 12345678 that index is 14. Any exception, including one from null input,
                // yields false.
                if(LETRAS_NIF.charAt(Integer.parseInt(curp.substring(0,8))%23)==curp.charAt(8))
                    return true;
            }
        }
        catch (Exception e) {
        }
        return false;
    }
}
