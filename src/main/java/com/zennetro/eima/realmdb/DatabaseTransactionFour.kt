/*
 * Declares an empty class with no members or behaviour.
 */
package com.zennetro.eima.realmdb

class DatabaseTransactionFour
