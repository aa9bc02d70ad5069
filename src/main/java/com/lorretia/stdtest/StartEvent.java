/*
 * Bus message; a result of 1 makes MainActivity start a quiz.
 */
package com.lorretia.stdtest;

public class StartEvent {
	 
	 public final int result;
	 
	 public StartEvent(int result) {
	        this.result=result;
	    }
	
    public int getResult(){
	return result;
    }
}
