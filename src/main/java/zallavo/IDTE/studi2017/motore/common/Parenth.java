/*
 * Parenthesis token; a character other than '(' or ')' leaves tipo at 0, which equals LPAREN.
 */
package zallavo.IDTE.studi2017.motore.common;

class Parenth extends StackItem 
{
    static final int    LPAREN = 0;
    static final int    RPAREN = 1;
    private int         tipo;
    
    Parenth (char c)
    {
        if (c == '(')
            tipo = LPAREN;
        else if (c == ')')
            tipo = RPAREN;
    }    
    
    int getTipo ()
    {
        return (tipo);
    }
}
