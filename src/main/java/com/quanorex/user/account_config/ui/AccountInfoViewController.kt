/*
 * Empty view contract: the account information screen needs no callbacks beyond the base ones.
 */
package com.quanorex.user.account_config.ui

import com.quanorex.core.ui.base.BaseViewController

interface AccountInfoViewController: BaseViewController {
}
