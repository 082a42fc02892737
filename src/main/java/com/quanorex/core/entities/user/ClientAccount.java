/*
 * Groups a client account's balances as a list of Balance entries.
 */
package com.quanorex.core.entities.user;

import java.util.List;

public class ClientAccount {

  private List<Balance> balances;
}
