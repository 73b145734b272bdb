/*
 * Empty supertype that lets one stack array hold values, operators, parentheses and the end
 * marker.
 */
package zallavo.IDTE.studi2017.motore.common;

class StackItem 
{
}
