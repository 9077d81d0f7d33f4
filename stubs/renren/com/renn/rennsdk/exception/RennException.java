/* Stand-in for the Renren SDK's RennException (a failed request): a plain replacement that lets the app's code run; not
 * the real SDK. */
package com.renn.rennsdk.exception;

public class RennException extends Exception {
}
