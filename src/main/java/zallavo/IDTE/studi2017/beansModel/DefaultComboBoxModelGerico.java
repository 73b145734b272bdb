package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.util.MyVector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Combo model backed by a MyVector; the selected item is held apart from the list and may be
 * absent from it.
 */
public class DefaultComboBoxModelGerico extends AbstractListModel implements ComboBoxModel  {
    
    private MyVector items = null;
    
    // Oggetto attualmente selezionato
    private Object selectedItem = null;
    
    
    /** Constructs an empty DefaultComboBoxModelGerico. */
    public DefaultComboBoxModelGerico() {
        items = new MyVector();
    }
    
    /**
     * Constructs a DefaultComboBoxModelGerico object initialized with
     * an array of objects.
     *
     * @param items  an array of <code>Object</code> objects
     */
    public DefaultComboBoxModelGerico(final Object items[]) {
        this.items = new MyVector(items);
    }
    
    /**
     * Adds an item at the end of the model.
     *
     * @param anObject  the <code>Object</code> to add to the model
     */
    public void addItem(Object anObject) {
        items.addElement(anObject);
        // Notifies listeners of the one new index, the last one.
        fireIntervalAdded(this, items.size()-1, items.size()-1);
    }
    
    /**
     * Returns the element at the specified index.
     *
     * @param index  an int specifying the position of the object to return
     * @return       the <code>Object</code> at <code>index</code> location
     */
    public Object getElementAt(int index) {
        return items.elementAt(index);
    }
    
    /**
     * Returns the index position of the selected item.
     *
     * @return an int representing the current index, i.e., the
     *          index position of the selected item, or -1 if
     *          no item is selected
     */
    public int getSelectedIndex() {
        // Returns the first equal element, so with duplicates the index of the first copy is
        // given.
        if ( getSelectedItem () == null ) return -1;
        for ( int i = 0; i < getSize (); i ++ )
            if ( getSelectedItem ().equals ( getElementAt ( i ) ) ) return i;
        return -1;
    }
    
    /**
     * Returns the currently selected <code>Object</code> in the model.
     * If no selection is present returns <code>null</code>.
     *
     * @return the Object representation of the current selection
     */
    public Object getSelectedItem() {
        return selectedItem;
    }
    
    /**
     * Returns the number of elements in the model.
     *
     * @return an int representing the number of elements
     *          in the model
     */
    public int getSize() {
        return items.size();
    }
    
    /**
     * Returns the index-position of the specified object.
     *
     * @param anObject  the object to find its index
     * @return an int representing the index position, where 0 is
     *         the first position
     */
    public int indexItem(final Object anObject) {
        return items.indexOf(anObject);
    }
    
    /**
     * Inserts an <code>Object</code> at the specified index.
     *
     * @param anObject the <code>Object</code> to add to the model
     * @param index  an int specifying the position in the model
     *               to place the <code>Object</code>
     */
    public void insertItemAt(final Object anObject, final int index) {
        items.insertElementAt(anObject, index);
        fireIntervalAdded(this, index, index);
    }
    
    /**
     * Removes all the elements from the model.
     */
    public void removeAllItems() {
        int size = items.size();
        items.removeAllElements();
        if ( size > 0 ) fireIntervalRemoved(this, 0, size-1);
    }
    
    /**
     * Removes the <code>Object</code> item from the model.
     *
     * @param anObject  the <code>Object</code> to remove from the model
     */
    public void removeItem(final Object anObject) {
        int index = items.indexOf(anObject);
        if ( index != -1 ) removeItemAt ( index );
    }
    
    /**
     * Removes the <code>Object</code> at the specified index.
     *
     * @param index  an int specifying the index of the object to remove
     */
    public void removeItemAt(final int index) {
        items.removeElementAt(index);
        fireIntervalRemoved(this, index, index);
    }
    
    /**
     * For the specified index, sets the currently selected item
     * to that item at that index specified in the model's
     * underlying data structure.
     *@param index - è l'indice da selezionare
     */
    public void setSelectedIndex(int index) {
        setSelectedItem(getElementAt(index));
    }
    
    /**
     * Sets the selected item for the model and always generates a contents-changed
     * event which identifies this model as the source.
     *
     * @param anObject  the <code>Object</code>, or <code>null</code>, to select
     */
    public void setSelectedItem(final Object anObject) {
        selectedItem = anObject;
        // Indices -1, -1 mark a selection change rather than a change to a range of elements.
        fireContentsChanged(this, -1, -1);
    }
}
