package com.avast.android.offerwall;

/**
 * Interface to extending logging capabilities of Offerwall.
 */
public interface OfferwallLogger {
	
	/**
	 * Sends info message.
	 * 
	 * @param message message to log
	 */
	public void info(String message);
	
	/**
	 * Sends verbose message.
	 * 
	 * @param message message to log
	 */
	public void verbose(String message);
	
	/**
	 * Sends debug message.
	 * 
	 * @param message message to log
	 */
	public void debug(String message);
	
	/**
	 * Sends warning message caused by exception.
	 * 
	 * @param message message to log
	 * @param ex cause of the warning
	 */
	public void warning(String message, Throwable ex);
	
	/**
	 * Sends warning message.
	 * 
	 * @param message message to log
	 */
	public void warn(String message);
	
	/**
	 * Sends error message caused by exception.
	 * 
	 * @param message message to log
	 * @param ex cause of the error
	 */
	public void error(String message, Throwable ex);
	
}
