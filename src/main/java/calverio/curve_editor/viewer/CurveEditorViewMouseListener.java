/*
 * Forwards the panel's mouse presses, releases, drags, moves and exits to the controller as pixel
 * coordinates plus a button number, and ignores clicks and enters. The controller must be set
 * through setController before the first such event, because each forwarding handler calls it
 * directly.
 */
package calverio.curve_editor.viewer;

import calverio.curve_editor.controller.CurveEditorController;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

public class CurveEditorViewMouseListener implements MouseInputListener
{
	CurveEditorController controller;
	
	public void setController( CurveEditorController controller )
	{
		this.controller = controller;
	}
	
	public void mouseClicked( MouseEvent e )
	{
		
	}

	public void mousePressed( MouseEvent e )
	{
		int int_x = e.getX();
		int int_y = e.getY();
		
		int mouse_b = e.getButton();
		
		controller.mousePressed( int_x, int_y, mouse_b );
	}

	public void mouseReleased( MouseEvent e )
	{
		int int_x = e.getX();
		int int_y = e.getY();
		
		int mouse_b = e.getButton();
		
		controller.mouseReleased( int_x, int_y, mouse_b );
	}

	public void mouseEntered( MouseEvent e ){}
	
	public void mouseExited( MouseEvent e )
	{
		// An exit passes only the position where the pointer left, with no button.
		int int_x = e.getX();
		int int_y = e.getY();
		
		controller.mouseExited(int_x, int_y);
	}

	/**
	 * The button is passed on as getButton() reports it, which is the button that changed state,
	 * not every button held during the drag.
	 */
	public void mouseDragged( MouseEvent e )
	{
		int int_x = e.getX();
		int int_y = e.getY();
		
		int mouse_b = e.getButton();
		
		controller.mouseDragged( int_x, int_y, mouse_b );
	}

	public void mouseMoved( MouseEvent e )
	{
		int int_x = e.getX();
		int int_y = e.getY();
		
		int mouse_b = e.getButton();
		
		controller.mouseMoved( int_x, int_y, mouse_b );
	}
}
