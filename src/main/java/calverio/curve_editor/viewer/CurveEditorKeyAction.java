package calverio.curve_editor.viewer;

import calverio.curve_editor.controller.CurveEditorController;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;

public class CurveEditorKeyAction extends AbstractAction
{
	private int key_int_code;
	private CurveEditorController controller;
	
	/**
	 * The same action class serves every bound key, so this code is what tells the instances
	 * apart.
	 */
	public void setKey( int key )
	{
		key_int_code = key;
	}
	
	public void setController( CurveEditorController controller )
	{
		this.controller = controller;
	}
	
	/**
	 * Press and release share this action, so the key event being dispatched tells which it is.
	 */
	public void actionPerformed( ActionEvent e )
	{
		System.out.println( e.paramString() );
		System.out.println( key_int_code );
		controller.keyInput( EventQueue.getCurrentEvent().getID() == KeyEvent.KEY_PRESSED, key_int_code );
	}
}
