package com.lantelor.eventhandling.config;

import com.lantelor.eventhandling.security.AuthenticationGameServerFilter;
import com.lantelor.eventhandling.security.JwtAuthenticationEntryPoint;
import com.lantelor.eventhandling.security.JwtAuthenticationProvider;
import com.lantelor.eventhandling.security.JwtAuthenticationSuccessHandler;
import com.lantelor.eventhandling.security.JwtGameServerAuthenticationProvider;

import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

@EnableWebSecurity
public class SecurityConfig extends WebSecurityConfigurerAdapter {
  @Autowired
  private JwtAuthenticationEntryPoint unauthorizedHandler;

  @Autowired
  private JwtAuthenticationProvider authenticationProvider;

  @Autowired
  private JwtGameServerAuthenticationProvider gameServerAuthenticationProvider;

  /**
   * This manager holds only the general JWT provider, so game-server tokens are not authenticated
   * through it; their provider lives in the filter's own manager.
   */
  @Bean
  public AuthenticationManager authenticationManager() throws Exception {
    System.out.println("***************************************");
    ArrayList<AuthenticationProvider> providers = new ArrayList<>();
    providers.add(authenticationProvider);
    return new ProviderManager(providers);
  }

  private AuthenticationGameServerFilter authenticationGameServerFilterBean() throws Exception {
    ArrayList<AuthenticationProvider> providers = new ArrayList<>();
    providers.add(gameServerAuthenticationProvider);

    AuthenticationGameServerFilter authenticationTokenFilter =
        new AuthenticationGameServerFilter("/shared/offchain/**");
    authenticationTokenFilter.setAuthenticationManager(new ProviderManager(providers));
    authenticationTokenFilter.setAuthenticationSuccessHandler(new JwtAuthenticationSuccessHandler());

    return authenticationTokenFilter;
  }

  @Override
  protected void configure(HttpSecurity httpSecurity) throws Exception {
    // STATELESS means no HTTP session holds the security context, so each request must carry its
    // own token.
    httpSecurity.csrf().disable()
        // don't create session
        .exceptionHandling().authenticationEntryPoint(unauthorizedHandler).and().sessionManagement()
        .sessionCreationPolicy(SessionCreationPolicy.STATELESS).and().authorizeRequests()
        .antMatchers("/docs/**", "/v3/**",
            "/actuator/**")
        .permitAll().anyRequest().authenticated();


    // Custom JWT based security filter
    httpSecurity.addFilterBefore(authenticationGameServerFilterBean(),
        UsernamePasswordAuthenticationFilter.class);

    // disable page caching
    httpSecurity.cors();
    httpSecurity.headers().cacheControl();
  }
}
