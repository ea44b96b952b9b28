/*
 * Base for painter settings: a package-visible enable flag that painters read, plus a copy method
 * subclasses implement.
 */
package calverio.composite_painter;

public abstract class PaintSetting {
	boolean enable_paint = true;
	
	public void copySettingsFrom(PaintSetting setting) {
		copySettingsFrom(setting, setting.enable_paint);
	}
	
	public abstract void copySettingsFrom(PaintSetting setting, boolean enable);
	
	public void setEnablePaint() { enable_paint = true; }
	
	public void setDisablePaint() { enable_paint = false; }
}
