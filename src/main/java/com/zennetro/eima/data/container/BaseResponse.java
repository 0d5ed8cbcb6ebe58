/*
 * Empty class with no fields or methods, open for other types to extend.
 */
package com.zennetro.eima.data.container;

public class BaseResponse {
}
