/*
 * Publishes one shared array of twelve integer attribute ids in ascending order; its entries
 * remain writable by any caller.
 */
package app.feedback;

/**
 * Holds a styleable attribute id array.
 */
public final class AttrIds {

    public static final int[] attrIds = new int[] {
	    2130968643,
	    2130968858,
	    2130968890,
	    2130969099,
	    2130969102,
	    2130969125,
	    2130969135,
	    2130969178,
	    2130969576,
	    2130969714,
	    2130969737,
	    2130969744
    };

}
