/*
 * Runs the launch screen. If the intent lacks the fromMainActivity extra, it forwards the whole
 * intent to MainActivity and finishes. Otherwise it shows the splash layout, animates the logo and
 * text, and starts the document reader setup. At the same time an IO coroutine asks the
 * environment manager whether an update is forced, while a delayed post decides what comes next.
 * The launched and updateRequired flags are only touched on the main thread and let whichever of
 * the two finishes last choose between the forced-update alert and navigation, which passes
 * through a rooted-device check after logged users get member loading and a shortcut.
 */
package com.quanorex

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.IBAnalyticsAccessibility
import com.quanorex.android.common.common.navigation.InitialNavigator
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.data.services.device.DeviceSecurityService
import com.quanorex.android.databinding.SplashBinding
import com.quanorex.android.domain.user.member.usecase.LoadMemberInfoUseCase
import com.quanorex.core.analytics.IBSalesforceMarketing
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.managers.EnvironmentManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.AndroidUtils
import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.params.DocReaderConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.InputStream
import javax.inject.Inject

/**
 * Hilt fills the lateinit fields below, and they are usable once super.onCreate has returned.
 */
@AndroidEntryPoint(ComponentActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Binding to get views
     */
    private lateinit var binding: SplashBinding

    /**
     * Service to get the storage data
     */
    @Inject
    lateinit var storageService: StorageService

    /**
     * Service to get user authentication data from Storage.
     */
    @Inject
    lateinit var userStorageService: UserStorageService

    /**
     * Device security service to detect rooted device
     */
    @Inject
    lateinit var deviceSecurityServices: DeviceSecurityService

    /**
     * Service to track analytics accessibility flows
     */
    @Inject
    lateinit var ibAnalyticsAccessibility: IBAnalyticsAccessibility


    /**
     * Use case to load member information
     */
    @Inject
    lateinit var loadMemberInfoUseCase: LoadMemberInfoUseCase

    /**
     * To check if the user is logged
     */
    @Inject
    lateinit var userManager: UserManager

    /**
     * Service to track analytics salesforce
     */
    @Inject
    lateinit var ibSalesforceMarketing: IBSalesforceMarketing

    /**
     * Picks and opens the screen after the splash, and is given this activity as context once the
     * root check lets the flow continue.
     */
    @Inject
    lateinit var initialNavigator: InitialNavigator

    /**
     * Queried off the main thread with the app's version code to learn whether this version must
     * be updated.
     */
    @Inject
    lateinit var environmentManager: EnvironmentManager

    /**
     * Set once getActivityToStart has moved on to navigation. After that, a late forced-update
     * answer shows the alert directly instead of setting updateRequired, and repeated delayed
     * calls no longer navigate.
     */
    private var launched: Boolean = false
    /**
     * Written on the main thread from getEnvironmentConfig and read when the splash delay ends.
     */
    private var updateRequired: Boolean = false

    /**
     * Created in onCreate only on the path that shows the splash, after the forwarding check.
     */
    private lateinit var walletClient: PayClient

    /*---------------------*
     *  LIFECYCLE METHODS  *
     *---------------------*/

    /**
     * It initialises the activity inflating its XML.
     * Also configures the status bar.
     */
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Copying the intent keeps its action, data and extras and changes only the target class.
        // Then finish and return skip the layout, config request and delayed navigation for this
        // instance.
        super.onCreate(savedInstanceState)
        // Widgets, shortcuts, pushes and reminders start the splash directly: MainActivity routes
        // their action, link and extras, then hands the launch back here.
        if (!intent.getBooleanExtra("fromMainActivity", false)) {
            startActivity(Intent(intent).setClass(this, MainActivity::class.java))
            finish()
            return
        }

        walletClient = Pay.getClient(this)

        /**
         * Get view binding with XML.
         */
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /**
         * Set status bar color
         */
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The colour takes effect because the flag to draw system bar backgrounds was added first.
        window.statusBarColor = getColor(R.color.iberia_light_red_press)

        /**
         * Load deployed app config
         */
        getEnvironmentConfig()

        /**
         * Send accessibility parameters
         */
        ibAnalyticsAccessibility.sendAccessibilityParameters()

        //wait splash to get activity
        binding.splashContainer.postDelayed({
            // Runs on the main thread after INIT_DELAYED_TIME. By then the config request may or
            // may not have answered, and getActivityToStart handles both cases.
            getActivityToStart()
        }, INIT_DELAYED_TIME)

        initRegulaSDK()
        initSplashAnimation()
    }

    /**
     * Reads the raw regula resource into a byte array and hands it to the DocumentReader
     * singleton. The result is only logged, so a failed initialisation does not stop the splash
     * flow.
     */
    private fun initRegulaSDK() {
        val config: DocReaderConfig
        val inputStream: InputStream = resources.openRawResource(R.raw.regula)
        val bytes = ByteArray(inputStream.available())
        inputStream.read(bytes)
        inputStream.close()
        config = DocReaderConfig(bytes)
        DocumentReader.Instance().initializeReader(this, config
        ) { success, error ->
            if (success) {
                Timber.tag("REGULA").i("Initialization successful")
            } else {
                Timber.tag("REGULA").e("Initialization failed: $error")
            }
        }
    }

    /*---------------*
     *  UI HANDLING  *
     *---------------*/

    /**
     * Initialise activity to be displayed after some delay.
     */
    private fun getActivityToStart() {
        // Example: the config answers first with an update required, so updateRequired is true,
        // this branch shows the alert, and launched stays false. Example: no update is needed, so
        // the first call sets launched and navigates.
        if (!updateRequired && !launched) {
            launched = true
            addShortcutsIfLogged()

            checkRootedDevice {
                initialNavigator.navigateToNextStep(this)
            }

        }else if (updateRequired) {
            forceUpdateRequiredMessage()
        }
    }

    /**
     * Draws an alert that cannot be dismissed in the forceUpdateDialog Compose view. Both the
     * button and a dismiss request open the Play Store listing, so the splash never moves on from
     * here.
     */
    private fun forceUpdateRequiredMessage() {
        binding.forceUpdateDialog.setContent {
            IberiaTheme() {
                CustomUiAlert(
                    model = UiAlertModel(
                        type = UiAlertType.FYI,
                        title = UiText.StringResource(R.string.alert_title_notices),
                        message = UiText.StringResource(R.string.alert_forced_update)
                    ),
                    dismissOnClickOutsideOrBack = false,
                    buttons = {
                        TextButton(
                            onClick = { Navigator.navigateToGooglePlayApp(this@SplashActivity) },
                            modifier = Modifier.fillMaxWidth()
                        )
                        {}
                    },
                    onDismissRequest = {
                        Navigator.navigateToGooglePlayApp(this)
                    },
                )
            }
        }
    }

    /**
     * On a rooted device, continuing waits for the alert's dismiss request, which outside taps and
     * back cannot trigger. Otherwise onContinue runs at once on the caller's thread.
     */
    private fun checkRootedDevice(onContinue: () -> Unit) {
        if (deviceSecurityServices.isRooted()) {

            binding.rootDialog.setContent {
                IberiaTheme() {
                    CustomUiAlert(
                        model = UiAlertModel(
                            type = UiAlertType.FYI,
                            message = UiText.StringResource(R.string.alert_root_android)
                        ),
                        onDismissRequest = onContinue,
                        dismissOnClickOutsideOrBack = false
                    )
                }
            }
        } else {
            onContinue.invoke()
        }
    }

    /**
     * A null endpoints result or no required update leaves both flags untouched, so normal
     * navigation proceeds. The flag is checked and written inside runOnUiThread, so it shares a
     * thread with getActivityToStart.
     */
    private fun getEnvironmentConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            environmentManager.getEndpointsUseCase(DeviceDetails.versionCode.toString())?.let {
                if (it.isRequiredUpdate()) {
                    runOnUiThread {
                        if (!launched) updateRequired = true else forceUpdateRequiredMessage()
                    }
                }
            }
        }
    }

    private fun initSplashAnimation() {
        // As configured, the logo fades in over 300 ms, shrinks to 75% from 600 ms, and slides 75
        // dp right from 700 to 1200 ms. The text fades in and shifts 20 dp left from 900 to 1200
        // ms, all before the 1800 ms delay ends.
        binding.splashLogo.animate().alpha(1.0f).setDuration(300).start();
        binding.splashLogo.animate().scaleX(0.75f).scaleY(0.75f).setInterpolator(AccelerateDecelerateInterpolator()).setStartDelay(600).setDuration(150).start()
        binding.splashLogo.animate().translationX(AndroidUtils.dpToPx(75, this).toFloat()).setInterpolator(AccelerateDecelerateInterpolator()).setStartDelay(700).setDuration(500).start();
        binding.splashText.animate().alpha(1.0f).translationX(AndroidUtils.dpToPx(-20, this).toFloat()).setInterpolator(AccelerateDecelerateInterpolator()).setStartDelay(900).setDuration(300).start()
    }

    /**
     * Add shortcuts if the user is logged
     */
    private fun addShortcutsIfLogged() {
        if (userManager.isUserLogged()) {
            // MainScope is not tied to the activity's lifecycle, so member loading and the
            // marketing login can keep running after the splash finishes. A null member id goes
            // through orEmpty instead of skipping the call.
            val scope = MainScope()
            scope.launch(Dispatchers.IO) {
                loadMemberInfoUseCase.execute(input = userStorageService.memberId.orEmpty())
                ibSalesforceMarketing.login()
            }

            // The shortcut targets this activity with only an action and no fromMainActivity
            // extra. onCreate therefore forwards it to MainActivity, which routes the action.
            val short1Intent = Intent(this, SplashActivity::class.java)
            short1Intent.action = "SHORTCUT_MYIBCARD"
            // Because the id is fixed, repeated logins update the same dynamic shortcut rather
            // than adding another.
            val shortcut1 = ShortcutInfoCompat.Builder(this, "id1")
                .setShortLabel(getString(R.string.label_view_ibplus))
                .setLongLabel(getString(R.string.label_view_ibplus))
                .setIcon(
                    IconCompat.createWithResource(
                        this, R.drawable.ic_ib_card
                    )
                )
                .setIntent(short1Intent)
                .build()

            /// add dynamic shortcuts to the shortcut manager
            ShortcutManagerCompat.addDynamicShortcuts(this, listOf(shortcut1))
        }
    }

    /*----------------*
     *  COMPANION     *
     *----------------*/

    companion object {
        /**
         * Length of the splash in milliseconds before getActivityToStart runs.
         */
        private const val INIT_DELAYED_TIME: Long = 1800
    }
}
