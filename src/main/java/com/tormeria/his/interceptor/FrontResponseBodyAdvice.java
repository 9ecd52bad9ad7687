/*
 * An empty Spring REST controller advice that adds no handlers or response changes.
 */
package com.tormeria.his.interceptor;

import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class FrontResponseBodyAdvice {
}
