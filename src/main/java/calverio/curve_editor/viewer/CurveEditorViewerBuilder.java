/*
 * Assembles a CurveEditorViewer from optional inputs: coordinate type, panel size, whole viewer
 * settings and a coordinate mapping. Each input has a flag telling whether the caller gave it or a
 * default applies. build() fills the gaps with a 200x200 rectangular setting and a default mapping
 * for the settings' type. It then creates the panel, adds one listener for both mouse and motion
 * events, and binds press and release of Ctrl, Alt, Shift and Delete. The getters return null
 * until build() has run, and the listener's controller is not set here.
 */
package calverio.curve_editor.viewer;

import calverio.coordinate_sys.CoordinateSystemType;
import calverio.coordinate_sys.ViewerCartesianMapping;
import calverio.coordinate_sys.ViewerCoordinateMapping;
import calverio.coordinate_sys.ViewerPolarMapping;
import calverio.curve_editor.settings.ViewerSettings;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import library.flow_control.BuildUsingData;

public class CurveEditorViewerBuilder
{
	private CurveEditorViewer viewer;
	private CurveEditorViewMouseListener listener;
	
	private BuildUsingData using_coor_type;
	private BuildUsingData using_dimension;
	private BuildUsingData using_setting;
	private BuildUsingData using_transform;
	
	private CoordinateSystemType coor_type;
	private Dimension dimension;
	private ViewerSettings setting;
	private ViewerCoordinateMapping mapping;
	
	private CurveEditorKeyAction ctrl_key_input;
	private CurveEditorKeyAction alt_key_input;
	private CurveEditorKeyAction shift_key_input;
	private CurveEditorKeyAction delete_key_input;
	
	public CurveEditorViewerBuilder()
	{
		using_coor_type = BuildUsingData.DEFAULT_VALUE;
		using_dimension = BuildUsingData.DEFAULT_VALUE;
		using_setting = BuildUsingData.DEFAULT_VALUE;
		using_transform = BuildUsingData.DEFAULT_VALUE;
	}
	
	/**
	 * Once custom settings exist, a different type replaces them with new settings of that type
	 * that keep the panel size and grid area. Otherwise the type is only stored for build(). A
	 * mapping given earlier is not changed, so a conflicting one fails later in the viewer
	 * constructor.
	 */
	public void setInitialCoorSysType( CoordinateSystemType type )
	{
		if( using_setting == BuildUsingData.CUSTOM )
		{
			if( setting.mapping_type != type )
			{
				ViewerSettings new_setting = recoverSetting(type);
				setting = new_setting;
			}
		} else {
			using_coor_type = BuildUsingData.CUSTOM;
			coor_type = type;
		}
	}
	
	/**
	 * With custom settings the size is written into them at once; otherwise it is kept and applied
	 * in build() to the default settings only.
	 */
	public void setDimension( Dimension dim )
	{
		if( using_setting == BuildUsingData.CUSTOM )
		{
			setting.setPanelSize( dim.width, dim.height );
		} else {
			using_dimension = BuildUsingData.CUSTOM;
			dimension = dim;
		}
	}
	
	/* the following method will override the default value */
	public void setInitialViewerSetting( ViewerSettings setting )
	{
		// Settings given here win over any stored type or size, because build() skips the
		// default-settings branch once this flag is CUSTOM.
		using_setting = BuildUsingData.CUSTOM;
		this.setting = setting;
	}
	
	/**
	 * A mapping whose type conflicts with an earlier setInitialCoorSysType throws here; otherwise
	 * the mapping also fixes the coordinate type. It is not checked against custom settings, so
	 * that conflict shows up in the CurveEditorViewer constructor.
	 */
	public void setInitialTransform( ViewerCoordinateMapping mapping )
	{
		if( using_coor_type == BuildUsingData.CUSTOM )
		{
			if( mapping.getCoordinateType() != coor_type )
			{
				throw new IllegalArgumentException( " coordinate type not same" );
			} else {
				using_transform = BuildUsingData.CUSTOM;
				this.mapping = mapping;
			}
		} else {
			using_coor_type = BuildUsingData.CUSTOM;
			coor_type = mapping.getCoordinateType();
			
			using_transform = BuildUsingData.CUSTOM;
			this.mapping = mapping;
		}
	}
	
	public void build()
	{
		/* if used does not specify initial viewer setting or initial transform
		 * use the default one */
		if( using_setting == BuildUsingData.DEFAULT_VALUE )
		{
			if( using_coor_type == BuildUsingData.CUSTOM )
			{
				setting = defaultSetting( coor_type );
			} else {
				setting = defaultSetting( CoordinateSystemType.RECTANGULAR );
			}
			
			if( using_dimension == BuildUsingData.CUSTOM )
			{
				setting.setPanelSize( dimension.width, dimension.height );
			}
		}
		// Only RECTANGULAR and POLAR have a default mapping, each derived from the settings' panel
		// size.
		if( using_transform == BuildUsingData.DEFAULT_VALUE )
		{
			switch( setting.mapping_type )
			{
			case RECTANGULAR:
				mapping = defaultCartesianMapping( setting.getPanelDimension() );
				break;
			case POLAR:
				mapping = defaultPolarMapping( setting.getPanelDimension() );
				break;
			default:
				break;
			}
		}
		
		/* build view */
		viewer = new CurveEditorViewer( setting, mapping );
		
		/* set view listener */
		setViewListener();
		
		/* set key binding */
		prepareKeyBinding();
	}
	
	private void setViewListener()
	{
		// One listener object serves both registrations, so presses, releases and drags reach the
		// same controller.
		listener = new CurveEditorViewMouseListener();
		viewer.addMouseListener( listener );
		viewer.addMouseMotionListener( listener );
	}
	
	private void prepareKeyBinding()
	{
		ctrl_key_input = new CurveEditorKeyAction();
		alt_key_input = new CurveEditorKeyAction();
		shift_key_input = new CurveEditorKeyAction();
		delete_key_input = new CurveEditorKeyAction();
		
		ctrl_key_input.setKey( KeyEvent.VK_CONTROL );
		alt_key_input.setKey( KeyEvent.VK_ALT );
		shift_key_input.setKey( KeyEvent.VK_SHIFT );
		delete_key_input.setKey( KeyEvent.VK_DELETE );
		
		/* use KeyStroke.getKeyStroke( int keyCode, int modifiers, boolean onKeyRelease );
		 * the modifier can be mouse button,like BUTTON1_MASK,BUTTON1_DOWN_MASK,...,etc.
		 *  or keyboard key like SHIFT_MASK,CTRL_MASK,ALT_MASK,...,etc.
		 * */
		int in_focus = JComponent.WHEN_IN_FOCUSED_WINDOW;
		// WHEN_IN_FOCUSED_WINDOW lets these bindings fire whenever the panel's window has focus,
		// even if another component in it holds focus. The strings only link input-map entries to
		// action-map entries.
		String ctrl_key_str = "ctrl";
		String alt_key_str = "alt";
		String shift_key_str = "shift";
		String delete_key_str = "delete";
		
		// A press stroke carries the key's own down mask because pressing a modifier sets that
		// mask in the event. Release strokes use 0 because the mask is already cleared on release,
		// and Delete is no modifier, so both of its strokes use 0. Each press and release pair
		// shares one action, which tells them apart from the current event.
		viewer.getInputMap( in_focus ).put( KeyStroke.getKeyStroke( KeyEvent.VK_CONTROL, KeyEvent.CTRL_DOWN_MASK, false ), ctrl_key_str );
		viewer.getInputMap( in_focus ).put( KeyStroke.getKeyStroke( KeyEvent.VK_CONTROL, 0, true ), ctrl_key_str );
		viewer.getInputMap( in_focus ).put( KeyStroke.getKeyStroke( KeyEvent.VK_ALT, KeyEvent.ALT_DOWN_MASK, false ), alt_key_str );
		viewer.getInputMap( in_focus ).put( KeyStroke.getKeyStroke( KeyEvent.VK_ALT, 0, true ), alt_key_str );
		viewer.getInputMap( in_focus ).put( KeyStroke.getKeyStroke( KeyEvent.VK_SHIFT, KeyEvent.SHIFT_DOWN_MASK, false ), shift_key_str );
		viewer.getInputMap( in_focus ).put( KeyStroke.getKeyStroke( KeyEvent.VK_SHIFT, 0, true ), shift_key_str );
		viewer.getInputMap( in_focus ).put( KeyStroke.getKeyStroke( KeyEvent.VK_DELETE, 0, false ), delete_key_str );
		viewer.getInputMap( in_focus ).put( KeyStroke.getKeyStroke( KeyEvent.VK_DELETE, 0, true ), delete_key_str );
		
		viewer.getActionMap().put( ctrl_key_str, ctrl_key_input );
		viewer.getActionMap().put( alt_key_str, alt_key_input );
		viewer.getActionMap().put( shift_key_str, shift_key_input );
		viewer.getActionMap().put( delete_key_str, delete_key_input );
	}
	
	
	public CurveEditorViewer getViewer(){ return viewer; }
	public CurveEditorViewMouseListener getListener(){ return listener; }
	public ViewerSettings getViewerSetting(){ return setting; }
	
	
	/**
	 * Both supported types get the same 200x200 panel; any other type throws
	 * UnsupportedOperationException, which build() passes on.
	 */
	private ViewerSettings defaultSetting( CoordinateSystemType type )
	{
		ViewerSettings result_setting;
		
		if( type == CoordinateSystemType.RECTANGULAR )
		{
			result_setting = new ViewerSettings( type, new Dimension( 200, 200 ) );
		} else if( type == CoordinateSystemType.POLAR ) {
			result_setting = new ViewerSettings( type, new Dimension( 200, 200 ) );
		} else {
			throw new UnsupportedOperationException();
		}
		
		return result_setting;
	}
	
	private ViewerSettings recoverSetting( CoordinateSystemType type )
	{
		// Only the panel size and grid paint area are copied from the current settings into the
		// new one.
		ViewerSettings new_setting = new ViewerSettings( type, setting.getPanelDimension() );
		new_setting.setGridDrawingArea( setting.getGridPaintArea() );
		return new_setting;
	}
	
	/**
	 * Puts the origin at the bottom-left corner with a unit of half the panel each way: for
	 * 200x200 the origin is (0,200) and a unit is 100 pixels, so two units fit across.
	 */
	private ViewerCartesianMapping defaultCartesianMapping( Dimension dim )
	{
		ViewerCartesianMapping result = new ViewerCartesianMapping();
		
		result.setOriginAtScreen( 0, dim.height );
		result.setUnitSizeAtScreen( dim.width/2, dim.height/2 );
		
		return result;
	}
	
	/**
	 * Puts the origin at the panel center with a unit of 40% of the width: for 200x200 the center
	 * is (100,100) and the unit is (int)80.0 = 80 pixels, leaving 20 pixels from radius 1 to the
	 * side edges.
	 */
	private ViewerPolarMapping defaultPolarMapping( Dimension dim )
	{
		ViewerPolarMapping result = new ViewerPolarMapping();
		
		result.setOriginAtScreen( dim.width/2, dim.height/2 );
		result.setUnitSizeAtScreen( (int)(dim.width*0.4) );
		
		return result;
	}
}
