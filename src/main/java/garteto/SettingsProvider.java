/*
 * Declares a source that returns the current SettingsData.
 */
package garteto;

public interface SettingsProvider {
    SettingsData getSettings();
}
