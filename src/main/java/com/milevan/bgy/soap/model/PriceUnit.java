/*
 * Lists price units, each tied to an int code, with lookup by exact constant name.
 */
package com.milevan.bgy.soap.model;

/**
 * 计价单位
 */
public enum PriceUnit {
	/**
	 * The codes follow declaration order from 0 to 6.
	 */
	Number(0),Time(1),Day(2),Month(3),Year(4),Free(5),Negotiable(6);
	
private int value = 0;
	
	
	private PriceUnit(int value) { 
        this.value = value;
    }
	
	/**
	 * Matching is case-sensitive and returns null for unknown text. A null argument throws
	 * NullPointerException.
	 */
	public static PriceUnit fromName(String cs){
		PriceUnit result = null;
		if (cs.equals("Number")) {
			result = Number;
		}
		else if (cs.equals("Time")) {
			result = Time;
		}
		else if (cs.equals("Day")) {
			result = Day;
		}
		else if (cs.equals("Month")) {
			result = Month;
		}
		else if (cs.equals("Year")) {
			result = Year;
		}
		else if (cs.equals("Free")) {
			result = Free;
		}
		else if (cs.equals("Negotiable")) {
			result = Negotiable;
		}
		return result;
		
	}
        public int getValue() { 
            return value; 
        } 
		
}
