package diagnostics;

import androidx.profileinstaller.ProfileInstaller;

/** Stand-in name for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback. */
public interface DiagnosticsListener extends ProfileInstaller.DiagnosticsCallback {
}
