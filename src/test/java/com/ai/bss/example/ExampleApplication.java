package com.ai.bss.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The library's caller: a web application that scans com.ai.bss, so that the library's aspects,
 * filter, interceptor and advice act on its controller and service.
 */
@SpringBootApplication(scanBasePackages = "com.ai.bss")
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
