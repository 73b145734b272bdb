/*
 * Evaluates an arithmetic expression fed one token at a time, reducing as it goes so that no
 * multiplication or division stays pending. push checks each token against the current top and
 * either stores it or folds it: a value after * or / is combined at once, a closing parenthesis
 * collapses its group, and EndExp folds the remaining + and - chain into one value at index 0.
 * Callers push every token left to right, then EndExp, then call pop. A token out of place throws
 * an Exception.
 */
package zallavo.IDTE.studi2017.motore.common;

class ExpressionStack 
{
    /**
     * Capacity of the array; an expression needing more than 100 pending items makes push throw
     * ArrayIndexOutOfBoundsException.
     */
    private final int       MAX_LEN = 100;
    private StackItem[]     stack;
    /**
     * Index of the top item; -1 means empty.
     */
    private int             head = -1;
    
    ExpressionStack ()
    {
        stack = new StackItem[MAX_LEN];
    }
    
    /**
     * Reads the top without removing it. After a successful EndExp push the top is the whole
     * result; a non-value top yields 0.
     */
    double pop ()
    {
        if (stack[head] instanceof Value)
            return (((Value) stack[head]).getValue());
        else
            return (0);
    }
        
    void push (StackItem s) throws Exception
    {
    	Operator			op;
    	Parenth				par, par1;
        Value				val1,val2;
        double				tempVal;
        
	    if (s instanceof EndExp)
	    {
	        // The remaining chain must start with a value and alternate operator and value, so an
	        // empty stack or an unclosed group such as "(3" or "1+(3" fails here or in the loop
	        // below.
	        if (stack[0] instanceof Value)
	        {
	            tempVal = ((Value) stack[0]).getValue();
	            // Only + and - can remain, because * and / were reduced on arrival; folding left
	            // to right keeps subtraction left-associative, so [5,-,2,-,1] gives 2.
	            for (int k = 1; k < head; k += 2)
	            {
	                if (stack[k] instanceof Operator)
	                {
	                    if (stack[k + 1] instanceof Value)
	                    {
	                        op = (Operator) stack[k];
	                        if (op.getTipo() == Operator.ADD)
	                            tempVal += ((Value) stack[k + 1]).getValue();
	                        else if (op.getTipo() == Operator.SUB)
	                            tempVal -= ((Value) stack[k + 1]).getValue();
	                        else
	                        	throw new Exception ("Espressione errata");
	                    }
	                    else
	                    	throw new Exception ("Espressione errata");
	                }
	                else
	                	throw new Exception ("Espressione errata");
	            }
	            // The whole stack is replaced by its result, which pop then returns.
	            head = 0;
	            stack[head] = new Value (tempVal);
	        }
	        else
	        	throw new Exception ("Espressione errata");
	    }
	    else if (s instanceof Operator)
	    {
	        op = (Operator) s;
	        // An operator must follow a value, so a leading or unary minus such as "-3" or "(-3)"
	        // is rejected.
	        if (head != -1)
	        {
	            if (stack[head] instanceof Operator)
	            	throw new Exception ("Espressione errata");
	            else if (stack[head] instanceof Value)
	                stack[++head] = op;
	            else
	            	throw new Exception ("Espressione errata");
	        }
	        else
	        	throw new Exception ("Espressione errata");
	    }
	    else if (s instanceof Parenth)
	    {
	        par = (Parenth) s;
	        if (par.getTipo() == Parenth.LPAREN)
	        {
	            // An opening parenthesis may start the expression or follow an operator or another
	            // '(', but not a value, so "2(3)" is rejected.
	            if (head == -1 || !(stack[head] instanceof Value))
	                stack[++head] = par;
	            else
	            	throw new Exception ("Espressione errata");
	        }
	        else if (par.getTipo() == Parenth.RPAREN)
	        {
	            if (head != -1)
	            if (stack[head] instanceof Value)
                {
	            	// Walks down to the nearest parenthesis; closing parentheses are never stored,
	            	// so the first one found is the matching '('.
	            	for (int i = head - 1; i != -1; i--)
	            	{
	                    if (stack[i] instanceof Parenth)
	                    {
	                        par1 = (Parenth) stack[i];
	                        if (par1.getTipo() == Parenth.LPAREN)
	                        {
	                            if (stack[i + 1] instanceof Value)
	                            {
	                                val2 = (Value) stack[i + 1];
	                                tempVal = val2.getValue();
	                                // Folds the + and - chain inside the group the same way the
	                                // EndExp pass folds the whole stack.
	                                for (int k = i + 2; k < head; k+=2)
	                                {
	                                    if (stack[k] instanceof Operator)
	                                    {
	                                        if (stack[k + 1] instanceof Value)
	                                        {
	                                            op = (Operator) stack[k];
	                                            if (op.getTipo() == Operator.ADD)
	                                                tempVal += ((Value) stack[k + 1]).getValue();
	                                            else if (op.getTipo() == Operator.SUB)
	                                                tempVal -= ((Value) stack[k + 1]).getValue();
	                                            else
	                                            	throw new Exception ("Espressione errata");
	                                        }
	                                        else
	                                        	throw new Exception ("Espressione errata");
	                                    }
	                                    else
                                        	throw new Exception ("Espressione errata");
	                                }
	                                // The i > 0 test avoids reading index -1 when the group starts
	                                // the expression.
	                                if (i > 0 && stack[i - 1] instanceof Operator)
	                                {
	                                    op = (Operator) stack[i - 1];
	                                    if (op.getPriorita() == Operator.HI)
	                                    {
	                                        // With * or / before the group, the top is moved back
	                                        // to that operator and the result is pushed again so
	                                        // it is applied at once: [2,*,(,3,+,4] followed by ')'
	                                        // gives 7, then 2*7 = 14.
	                                        head = i - 1;
                                            push (new Value (tempVal));
                                            return;
	                                    }
	                                    else
	                                    {
	                                        // Otherwise the '(' slot is overwritten by the group's
	                                        // value, so [1,+,(,2] becomes [1,+,2].
	                                        head = i;
	                                        stack[head] = new Value (tempVal);
                                            return;
	                                    }
	                                }
	                                else
	                                {
	                                    head = i;
	                                    stack[head] = new Value (tempVal); 
	                                    return;
	                                }
	                                
	                            }
	                            else
	                            	throw new Exception ("Espressione errata");
	                        }
	                        else 
	                        	throw new Exception ("Espressione errata");
                        }
	                }
                    // Reached when no '(' lies below, as in "3)".
                    throw new Exception ("Espressione errata"); 
                }
	            else
	            	throw new Exception ("Espressione errata");
	            else
	            	throw new Exception ("Espressione errata");
	        }
	    }
	    else if (s instanceof Value)
	    {
	        val1 = (Value) s;
	        // A value may start the expression or follow '(' or an operator; two values in a row
	        // are rejected.
	        if (head == -1)
	        {
	            stack[++head] = val1;
	        }
	        else if (stack[head] instanceof Value)
	            throw new Exception ("Espressione errata");
	        else if (stack[head] instanceof Parenth)
	        {
	            par = (Parenth) stack[head];
	            if (par.getTipo() == Parenth.LPAREN) 
			{
				stack[++head] = val1;
			}
	            else if (par.getTipo() == Parenth.LPAREN)
	                throw new Exception ("Espressione errata");
	            else
	                throw new Exception ("Espressione errata");
	        }
	        else if (stack[head] instanceof Operator)
	        {
	            op = (Operator) stack[head];
	            // Multiplication and division are applied at once against the value under the
	            // operator, which keeps their left-to-right order: [2,*] followed by 3 becomes
	            // [6], and "5-2*3" reaches EndExp as [5,-,6]. Division by zero gives Infinity or
	            // NaN rather than an exception.
	            if (op.getPriorita() == Operator.HI)
	            {
	                if (stack[head - 1] instanceof Value)
	                {
	                    val2 = (Value) stack[head - 1];
	                    if (op.getTipo() == Operator.MUL)
	                        stack[--head] = new Value (val2.getValue() * val1.getValue());
	                    else if (op.getTipo() == Operator.DIV) 
	                        stack[--head] = new Value (val2.getValue() / val1.getValue());
	                    else
	                    	throw new Exception ("Espressione errata");
	                }
	                else
	                	throw new Exception ("Espressione errata");
	            }
	            else if (op.getPriorita() == Operator.LO)
	            {
	                // A value after + or - is stored and waits for the ')' or EndExp pass.
	                stack[++head] = val1;
	            }
	        }
	    }
    }
    
}
