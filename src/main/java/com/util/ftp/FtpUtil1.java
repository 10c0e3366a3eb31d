/*
 * Declares an empty public class with no fields or methods.
 */
package com.util.ftp;

public class FtpUtil1 {
}
