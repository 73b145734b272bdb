/*
 * Marker token that, when pushed, makes the expression stack fold what remains into one value.
 */
package zallavo.IDTE.studi2017.motore.common;

class EndExp extends StackItem {}
