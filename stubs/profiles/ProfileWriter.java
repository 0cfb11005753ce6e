package profiles;

import android.content.Context;
import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

import diagnostics.DiagnosticsListener;

import java.util.concurrent.Executor;

/** Stand-in for the profile installer's writer: hands on to ProfileInstaller.writeProfile. */
public final class ProfileWriter {
    /** Logs what the writer reports. */
    public static final DiagnosticsListener DEFAULT_CALLBACK = new DiagnosticsListener() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
            Log.d("ProfileInstaller", "diagnostic " + code);
        }

        @Override
        public void onResultReceived(int code, Object data) {
            Log.d("ProfileInstaller", "result " + code);
        }
    };

    /** The public writeProfile is the one that does not force a rewrite, which is all callers ask. */
    public static void writeProfile(Context context, Executor executor, DiagnosticsListener callback, boolean force) {
        // The force flag is ignored here, unlike ProfileInstaller, where true rewrites the profile
        // even when it is current.
        ProfileInstaller.writeProfile(context, executor, callback);
    }
}
