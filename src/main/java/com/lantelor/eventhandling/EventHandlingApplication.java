/*
 * Boots the Spring application. It also registers an HTTP bearer security scheme named bearer-key
 * with JWT format, which the controller's OpenAPI operations reference to document their token
 * requirement.
 */
package com.lantelor.eventhandling;

import io.swagger.v3.oas.annotations.enums.SecuritySchemeType;
import io.swagger.v3.oas.annotations.security.SecurityScheme;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@SecurityScheme(name = "bearer-key", type = SecuritySchemeType.HTTP, scheme = "bearer",
    bearerFormat = "JWT")
public class EventHandlingApplication {
	public static void main(String[] args) {
		SpringApplication.run(EventHandlingApplication.class, args);
	}
}
