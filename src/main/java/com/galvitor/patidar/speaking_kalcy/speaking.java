/*
 * Declares an empty public class with no fields or methods.
 */
package com.galvitor.patidar.speaking_kalcy;

public class speaking  {

}
