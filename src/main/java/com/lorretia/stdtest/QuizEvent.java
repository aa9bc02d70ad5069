/*
 * Carries result[0] as step index and result[1] as points.
 */
package com.lorretia.stdtest;

public class QuizEvent {
 
	 public final int[] result;
	 
	 public QuizEvent(int[] result) {
	        this.result=result;
	    }
	
    public int[] getResult(){
	return result;
    }
}
