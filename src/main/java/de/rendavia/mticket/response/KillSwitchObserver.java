/*
 * Shows a kill-switch modal over the main activity while a remote kill switch is active, driven by
 * lifecycle callbacks. On each resume it reads the kill switch from the config value provider; if
 * a value is present, it builds a modal and shows it through the activity's support fragment
 * manager. The shown modal is kept in currentModal and dismissed on pause, so the check runs again
 * on every resume. All other lifecycle callbacks forward to the interface's default
 * implementations.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vallato.remoteconfig.value.ConfigValueProvider;
import com.vallato.remoteconfig.value.KillSwitch;
import com.vallato.remoteconfig.value.KillSwitchData;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.killswitch.KillSwitchModal;

@StabilityInferred(parameters = 0)
public final class KillSwitchObserver implements ActivityCallbacks {
    private final ConfigValueProvider configValueProvider;
    /**
     * Modal from the last resume; null when no kill switch was active then or it could not be
     * shown.
     */
    private KillSwitchModal currentModal;
    private final KillSwitch killSwitch;
    private final MainActivity mainActivity;

    public KillSwitchObserver(MainActivity mainActivity, ConfigValueProvider configValueProvider, KillSwitch killSwitch) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(configValueProvider, "configValueProvider");
        Intrinsics.checkNotNullParameter(killSwitch, "killSwitch");
        this.mainActivity = mainActivity;
        this.configValueProvider = configValueProvider;
        this.killSwitch = killSwitch;
    }

    @Override
    public void onDestroy() {
        ActivityCallbacks.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onCreate(FragmentActivity activity) {
        ActivityCallbacks.DefaultImpls.onCreate(this, activity);
    }

    @Override
    public void onRestart() {
        ActivityCallbacks.DefaultImpls.onRestart(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityCallbacks.DefaultImpls.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        KillSwitchModal killSwitchModal = this.currentModal;
        if (killSwitchModal != null) {
            // Dismisses only if the dialog is still added, so pausing after it was closed does not
            // fail.
            DialogExtensionsKt.dismissIfAdded(killSwitchModal);
        }
    }

    @Override
    public void onResume() {
        // Read fresh on each resume, so a kill switch lifted while paused shows no modal.
        KillSwitchData value = this.killSwitch.value(this.configValueProvider);
        KillSwitchModal killSwitchModal = null;
        if (value != null) {
            KillSwitchModal create = KillSwitchModal.Factory.create(value);
            FragmentManager supportFragmentManager = this.mainActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "mainActivity.supportFragmentManager");
            // The $default call leaves the remaining parameter at its default; the result is
            // stored even if showing was not possible.
            killSwitchModal = (KillSwitchModal) DialogExtensionsKt.showIfSafe$default(create, supportFragmentManager, null, 2, null);
        }
        // Overwritten on every resume, null included, so onPause only dismisses the modal from the
        // latest resume.
        this.currentModal = killSwitchModal;
    }

    @Override
    public void onStart() {
        ActivityCallbacks.DefaultImpls.onStart(this);
    }

    @Override
    public void onStop() {
        ActivityCallbacks.DefaultImpls.onStop(this);
    }
}
