/*
 * Numeric operand token for the expression stack, holding one double set at construction.
 */
package zallavo.IDTE.studi2017.motore.common;

class Value extends StackItem 
{
    private double val;
    
    Value (double val)
    {
        this.val = val;
    }
    
    double getValue ()
    {
        return (val);
    }
}
