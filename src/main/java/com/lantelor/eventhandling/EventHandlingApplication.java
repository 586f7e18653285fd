package com.lantelor.eventhandling;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class EventHandlingApplication {
	public static void main(String[] args) {
		SpringApplication.run(EventHandlingApplication.class, args);
	}
}
