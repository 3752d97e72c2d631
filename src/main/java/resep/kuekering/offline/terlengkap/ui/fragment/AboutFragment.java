/*
 * Dialog fragment whose view is the fragment_about layout, with the txvers text set to "Versi "
 * followed by the build's VERSION_NAME, so the shown version follows the build configuration
 * without editing the layout.
 */
package resep.kuekering.offline.terlengkap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import resep.kuekering.offline.terlengkap.BuildConfig;
import resep.kuekering.offline.terlengkap.R;

/**
 * Dialog with the app's description and its version.
 */
public class AboutFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_about, container, false);

        TextView txvers = v.findViewById(R.id.txvers);
        txvers.setText("Versi " + BuildConfig.VERSION_NAME);
        return v;
    }
}
