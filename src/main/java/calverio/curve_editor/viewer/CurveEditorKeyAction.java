package calverio.curve_editor.viewer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class CurveEditorKeyAction extends AbstractAction
{
	private int key_int_code;
	
	/**
	 * The same action class serves every bound key, so this code is what tells the instances
	 * apart.
	 */
	public void setKey( int key )
	{
		key_int_code = key;
	}
	
	public void actionPerformed( ActionEvent e )
	{
		System.out.println( e.paramString() );
		System.out.println( key_int_code );
	}
}
