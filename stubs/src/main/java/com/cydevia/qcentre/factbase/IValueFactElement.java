/* This project's stand-in for the Cydevia platform interface IValueFactElement: a value fact. */
package com.cydevia.qcentre.factbase;

public interface IValueFactElement {
}
