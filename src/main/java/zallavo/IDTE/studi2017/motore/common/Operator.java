/*
 * Operator token for the expression stack. * and / get priority HI and are applied as soon as
 * their right operand arrives; + and - get LO and wait for the parenthesis or end pass. Any other
 * character leaves both fields at 0, which reads as MUL and HI.
 */
package zallavo.IDTE.studi2017.motore.common;

class Operator extends StackItem
{
    static final int MUL    = 0;
    static final int DIV    = 1;
    static final int ADD    = 2;
    static final int SUB    = 3;
    static final int HI     = 0;
    static final int LO     = 1;
    private int     tipo;
    private int     priorita;
    
    Operator (char c)
    {
        switch (c)
        {
        case '*':
            tipo = MUL;
            priorita = HI;
            break;
        case '/':
            tipo = DIV;
            priorita = HI;
            break;
        case '+':
            tipo = ADD;
            priorita = LO;
            break;
        case '-':
            tipo = SUB;
            priorita = LO;
            break;
        };
    }
    
    int getTipo ()
    {
        return (tipo);
    }

    int getPriorita ()
    {
        return (priorita);
    }
}
