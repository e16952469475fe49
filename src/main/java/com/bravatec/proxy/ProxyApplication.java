/*
 * Starts the Spring Boot application and registers the MyBatis mapper interfaces found in the
 * proxy mapper package.
 */
package com.bravatec.proxy;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.bravatec.proxy.mapper")
public class ProxyApplication {

    public static void main(String[] args) {
        SpringApplication.run(ProxyApplication.class, args);
    }
}
