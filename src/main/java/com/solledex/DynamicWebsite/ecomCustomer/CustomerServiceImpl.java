/*
 * Customer accounts for the shop: registration, profile updates, listing and lookup with
 * addresses, deletion, login and reading user details from a token. Each customer spans two linked
 * rows, a User (holding credentials, role and tenant database name) and a Customer, which point at
 * each other through userId and customerId. Registration and login issue JWTs through JwtService,
 * and login also stores the user's database name in TenantContext before building the token. Every
 * public method catches its exceptions and returns an ApplicationResponse error, so callers test
 * the response instead of handling exceptions.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

import com.solledex.DynamicWebsite.DB.TenantContext;
import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.authentication.AuthenticationResponse;
import com.solledex.DynamicWebsite.authentication.UserResponse;
import com.solledex.DynamicWebsite.security.JwtService;
import com.solledex.DynamicWebsite.user.Role;
import com.solledex.DynamicWebsite.user.SidebarComponents;
import com.solledex.DynamicWebsite.user.User;
import com.solledex.DynamicWebsite.user.UserDao;
import com.solledex.DynamicWebsite.user.UserRepository;

import java.util.Base64;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.json.JSONObject;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@RequiredArgsConstructor
public class CustomerServiceImpl  implements CustomerService{
	
	private final CustomerRepository customerRepository;
	private final JwtService jwtService;
	/**
	 * Duplicate email and mobile lookups and login lookups go through userDao, while
	 * updateByUserId loads and saves the User through userRepository.
	 */
	private final UserDao userDao;
	private final PasswordEncoder encoder;
	private final AuthenticationManager authenticationManager;
	private final UserRepository userRepository;
	private final AddressRepository addressRepository;
	    
	
	/**
	 * Runs in one transaction so that the two User saves and the Customer save are stored together
	 * or not at all.
	 */
	@Override
	@Transactional
	public ApplicationResponse<AuthenticationResponse> customerRegister(CustomerResponse customerResponse) {
		try {
			// Mobile is checked before email, so a request that clashes on both only reports the
			// mobile number.
			Optional<User> checkMobile = userDao.findByMobile(customerResponse.getMobile());
			if (checkMobile.isPresent()) {
				return ApplicationResponse.error(customerResponse.getMobile() + "= This mobile number Already exists");
			}
			Optional<User> checkEmail = userDao.findByEmail(customerResponse.getEmail());
			if (checkEmail.isPresent()) {
				return ApplicationResponse.error(customerResponse.getEmail() + "= This Email Id Already exists");
			}
					
			System.err.println(   "Current tenant from ecom customer "  +  TenantContext.getCurrentTenant());
			// Clears the current tenant in TenantContext after logging it, before any of the saves
			// below run.
			TenantContext.setCurrentTenant(null);
			
			User user = User.builder()
					.firstname(customerResponse.getName())
				    .email(customerResponse.getEmail())
				    .mobile(customerResponse.getMobile())
				    .status(Boolean.TRUE)
				    .role(Role.CUSTOMER)
				    .password(encoder.encode(customerResponse.getPassword()))
				    .dbName(customerResponse.getDbName())
				    .build();
			// The first save must come before building the Customer, because customer.setUserId
			// reads user.getId() from this same object.
			userDao.save(user);
			Customer customer = new Customer();
			customer.setName(user.getFirstname());
			customer.setEmail(user.getEmail());
			customer.setMobile(user.getMobile());
			customer.setStatus(user.getStatus());
			customer.setUserId(user.getId());
			customerRepository.save(customer);
			// The second User save links back to the Customer, whose id is read after
			// customerRepository.save, so the order save user, save customer, save user again is
			// required for both links to be set.
			user.setCustomerId(customer.getId());
			userDao.save(user);
			// The registration token is built with generateToken, without a database name, unlike
			// the login token.
			String jwtToken = jwtService.generateToken(user);
			AuthenticationResponse authResponse = AuthenticationResponse.builder()
					.token(jwtToken)
					.build();
			return ApplicationResponse.success("Customer Register Successfully", authResponse);
		} catch (Exception e) {
			// The exception is caught and not rethrown, so Spring would not roll back on its own;
			// marking the transaction rollback-only undoes any saves already made before the
			// failure.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return ApplicationResponse.error("Customer registration failed: " + e.getMessage());
		}
	}
	
	@Override
	public ApplicationResponse<User> updateByUserId(Long id, CustomerResponse customerResponse) {
		try {
			User user = userRepository.findById(id)
					.orElseThrow(() -> new RuntimeException("User not found"));
			Optional<User> checkMobile = userDao.findByMobile(customerResponse.getMobile());
			// A clash only counts when the number belongs to a different user: if user 7 already
			// owns the mobile and id is 7, the check passes, but if user 9 owns it the update is
			// refused.
			if (checkMobile.isPresent() && !checkMobile.get().getId().equals(id)) {
				return ApplicationResponse.error(customerResponse.getMobile() + " = This mobile number already exists");
			}
			Optional<User> checkEmail = userDao.findByEmail(customerResponse.getEmail());
			if (checkEmail.isPresent() && !checkEmail.get().getId().equals(id)) {
				return ApplicationResponse.error(customerResponse.getEmail() + " = This email already exists");
			}
			// Copies name, email and mobile onto the User; the Customer row below then copies them
			// from the User, so both rows end up with the same values.
			updateFromUserEntity(user, customerResponse);
			User updatedUser = userRepository.save(user);
			// The User has already been saved at this point, and this method has no
			// @Transactional, so a missing Customer returns an error after the User change was
			// written.
			Customer customer = customerRepository.findByUserId(id)
		            .orElseThrow(() -> new RuntimeException("Customer not found"));
			customer.setName(user.getFirstname());
			customer.setEmail(user.getEmail());
			customer.setMobile(user.getMobile());
			customerRepository.save(customer);
			return ApplicationResponse.success("User and Customer updated successfully", updatedUser);
		} catch (Exception e) {
			return ApplicationResponse.error("Error while updating user: " + e.getMessage());
		}
	}
	/**
	 * Email, mobile and first name are always overwritten, even with null; the password is only
	 * re-encoded when a non-empty one is sent, so a blank password keeps the stored hash.
	 */
	private void updateFromUserEntity(User user, CustomerResponse customerResponse) {
	    user.setEmail(customerResponse.getEmail());
	    user.setMobile(customerResponse.getMobile());
	    user.setFirstname(customerResponse.getName());
	    if (customerResponse.getPassword() != null && !customerResponse.getPassword().isEmpty()) {
	        user.setPassword(encoder.encode(customerResponse.getPassword()));
	    }
	}
	
	
	
	
	
	@Override
	public ApplicationResponse<List<CustomerDto>> findAll() {
	    try {
	        List<Customer> customers = customerRepository.findAll();
	        // An empty table is reported as an error, not as a success with an empty list.
	        if (customers.isEmpty()) {
	            return ApplicationResponse.error("Customer is not found");
	        }

	        List<CustomerDto> customerDtos = customers.stream()
	            .map(customer -> {
	                CustomerDto dto = mapEntityToDto(customer);

	                // One address query runs per customer, so listing N customers issues N extra
	                // queries.
	                List<Address> addresses = addressRepository.findByCustomerId(customer.getId());

	                if (addresses != null && !addresses.isEmpty()) {
	                    // Billing is the first address whose isDefault is TRUE; shipping takes all
	                    // addresses whose isDefault is FALSE. With flags [TRUE, FALSE, null, TRUE]
	                    // the first becomes billing, the second is the only shipping entry, and
	                    // the null and second TRUE are left out.
	                    Address billing = addresses.stream()
	                        .filter(addr -> Boolean.TRUE.equals(addr.getIsDefault()))
	                        .findFirst()
	                        .orElse(null);

	                    if (billing != null) {
	                        dto.setBillingAddress(mapAddressToDto(billing));
	                    }

	                    List<AddressDto> shipping = addresses.stream()
	                        .filter(addr -> Boolean.FALSE.equals(addr.getIsDefault()))
	                        .map(this::mapAddressToDto)
	                        .collect(Collectors.toList());

	                    // When a customer has no addresses, neither setter is called, so
	                    // billingAddress and shippingAddresses keep whatever CustomerDto.builder()
	                    // left in them.
	                    dto.setShippingAddresses(shipping);
	                }

	                return dto;
	            })
	            .collect(Collectors.toList());

	        return ApplicationResponse.success("Successfully fetched all customers", customerDtos);

	    } catch (Exception e) {
	        return ApplicationResponse.error("Error while fetching customers: " + e.getMessage());
	    }
	}

	/**
	 * Customer fields on the DTO come from the address's own customer link and are all null when
	 * that link is null.
	 */
	private AddressDto mapAddressToDto(Address address) {
	    Customer customer = address.getCustomer();

	    return AddressDto.builder()
	        .id(address.getId())
	        .addressLine1(address.getAddressLine1())
	        .addressLine2(address.getAddressLine2())
	        .city(address.getCity())
	        .state(address.getState())
	        .country(address.getCountry())
	        .pincode(address.getPincode())
	        .isDefault(address.getIsDefault())
	        .customerId(customer != null ? customer.getId() : null)
	        .customerName(customer != null ? customer.getName() : null)
	        .lastName(customer != null ? customer.getLastName() : null)
	        .email(customer != null ? customer.getEmail() : null)
	        .mobile(customer != null ? customer.getMobile() : null)
	        .status(customer != null ? customer.getStatus() : null)
	        .build();
	}

	/**
	 * Addresses are not mapped here; callers attach billing and shipping separately.
	 */
	private CustomerDto mapEntityToDto(Customer customer) {
	    return CustomerDto.builder()
	            .id(customer.getId())
	            .name(customer.getName())
	            .email(customer.getEmail())
	            .mobile(customer.getMobile())
	            .status(customer.getStatus())
	            .userId(customer.getUserId())
	            .lastName(customer.getLastName())
	            .gender(customer.getGender())
	            .build();
	}
	
	
	@Override
	public ApplicationResponse<CustomerDto> findById(Long id) {
	    try {
	        Optional<Customer> optional = customerRepository.findById(id);
	        if (optional.isPresent()) {
	            Customer customer = optional.get();
	            CustomerDto dto = mapEntityToDto(customer);

	            // Uses the same billing and shipping split as findAll.
	            List<Address> addresses = addressRepository.findByCustomerId(customer.getId());

	            if (addresses != null && !addresses.isEmpty()) {
	                // Billing Address (default TRUE)
	                Address billing = addresses.stream()
	                        .filter(addr -> Boolean.TRUE.equals(addr.getIsDefault()))
	                        .findFirst()
	                        .orElse(null);

	                if (billing != null) {
	                    dto.setBillingAddress(mapAddressToDto(billing));
	                }

	                // Shipping Addresses (default FALSE)
	                List<AddressDto> shippingList = addresses.stream()
	                        .filter(addr -> Boolean.FALSE.equals(addr.getIsDefault()))
	                        .map(this::mapAddressToDto)
	                        .collect(Collectors.toList());

	                dto.setShippingAddresses(shippingList);
	            }

	            return ApplicationResponse.success("Successfully find Customer by id", dto);
	        } else {
	            return ApplicationResponse.error("Customer not found");
	        }
	    } catch (Exception e) {
	        return ApplicationResponse.error("An error occurred while findById Customer: " + e.getMessage());
	    }
	}

	
	@Override
	public ApplicationResponse<Customer> updateById(CustomerDto customerDto, Long id) {
	    try {
	        Optional<Customer> optional = customerRepository.findById(id);
	        // An unknown id makes get() throw NoSuchElementException, which the catch turns into
	        // an error response.
	        Customer customer = optional.get();
	        updateFromEntity(customer, customerDto);
	        Customer saveCustomer = customerRepository.save(customer);
	        return ApplicationResponse.success("Successfully update by Customer id", saveCustomer);
	    } catch (Exception e) {
	        return ApplicationResponse.error("An error occurred while update Customer id" + e.getMessage());
	    }
	}
	/**
	 * Every field is copied, so a null in the DTO clears the stored value; userId is not touched,
	 * keeping the link to the User.
	 */
	private void updateFromEntity(Customer customer, CustomerDto customerDto) {
	    customer.setName(customerDto.getName());
	    customer.setEmail(customerDto.getEmail());
	    customer.setMobile(customerDto.getMobile());
	    customer.setStatus(customerDto.getStatus());
	    customer.setLastName(customerDto.getLastName());
	    customer.setGender(customerDto.getGender());
	}
	@Override
	public ApplicationResponse<Customer> deleteById(Long id) {
	    try {
	        // Existence is checked first so an unknown id gets a "not found" error instead of
	        // whatever deleteById would do.
	        Optional<Customer> existCustomer = customerRepository.findById(id);
	        if (existCustomer.isEmpty()) {
	            return ApplicationResponse.error("Customer is not found");
	        }
	        customerRepository.deleteById(id);
	        // Success carries null data, since the deleted row is not returned.
	        return ApplicationResponse.success("Successfully delete by Customer id", null);
	    } catch (Exception e) {
	        return ApplicationResponse.error("An error occurred while delete Customer id" + e.getMessage());
	    }
	}
	
	@Override
	public ApplicationResponse<AuthenticationResponse> authenticate(UserResponse response) {
		try {
			User user = null;
			// A null or empty identifier is rejected before any lookup.
			if(response.getEmail() == null || response.getEmail().isEmpty()) {
				return ApplicationResponse.error("Invalid login request: no identifier provided");
			}
			// Identifiers without "@" or "admin" are treated as login codes
			if (!response.getEmail().contains("@")&& !response.getEmail().contains("admin") ) {
				user = userDao.findByLoginCode(response.getEmail()).orElse(null);
				if(user == null) {
					return ApplicationResponse.error("User not found with empcode: " + response.getEmail());
				}
				// The password check below is keyed on email, so a login-code user without an
				// email cannot be authenticated.
				if (user.getEmail() == null || user.getEmail().isEmpty()) {
					return ApplicationResponse.error("User found with empcode but no email available for authentication.");
				}
			}else {
				user = userDao.findByEmail(response.getEmail())
						.orElseThrow(() -> new UsernameNotFoundException("User not found with email:" + response.getEmail()));
			}
			
			// AuthenticationManager throws BadCredentialsException on a wrong password, which the
			// catch maps to "invalid credentials"; the tenant and token steps below only run when
			// this returns.
			authenticationManager.authenticate( 
					new UsernamePasswordAuthenticationToken(
							user.getEmail(), 
							response.getPassword())
					
					);
			
			System.err.println(   "Setting tenant DB to: " +  user.getDbName());
			// The tenant is set from the authenticated user's dbName, and the same dbName is
			// passed into the token.
			TenantContext.setCurrentTenant(user.getDbName());
			System.err.println(   "CURRENT LOGIN tenant DB to: " +  TenantContext.getCurrentTenant());
			
			String jwtToken = jwtService.generateTokenwithDbName(user, user.getDbName());
			
			// A null sidebar collection gives an empty list, so the response never carries null
			// sidebar names.
			List<String> sidebarNames = user.getSidebarComponents() != null
		            ? user.getSidebarComponents().stream()
		                .map(SidebarComponents::getComponentName)
		                .toList()
		            : List.of();
			
			AuthenticationResponse authResponse = AuthenticationResponse.builder()
					.token(jwtToken)
					.sidebarcomponent(sidebarNames)
					.build();
			return ApplicationResponse.success("Authentication successful", authResponse);
		} catch (UsernameNotFoundException ex) {
			return ApplicationResponse.error("Authentication failed: " + ex.getMessage());
		} catch (BadCredentialsException ex) {
			return ApplicationResponse.error("Authentication failed: invalid credentials");
		} catch (IllegalStateException ex) {
			return ApplicationResponse.error("Authentication failed: " + ex.getMessage());
		} catch (Exception ex) {
			return ApplicationResponse.error("An unexpected error occurred during authentication: " + ex.getMessage());
		}
	}
	
	
	
	@Override
	public ApplicationResponse<UserResponse> getUserDetailsfromToken(String jwt) {
		try {
			System.err.println(   "Current tenant from Get customer  DETAILS 1"  +  TenantContext.getCurrentTenant());
			// Decode the JWT payload (second dot-separated segment) to read the subject
			String bearer = jwt.substring(jwt.indexOf(".") + 1);
			String bearers = bearer.substring(0, bearer.indexOf("."));
			// JWT segments use URL-safe Base64, so the URL decoder is needed instead of the basic
			// one.
			Base64.Decoder decoder = Base64.getUrlDecoder();
			String token = new String(decoder.decode(bearers));
			JSONObject jsonObject = new JSONObject(token);
			String userName = jsonObject.getString("sub");
			// The subject is matched against the email column, the same value authenticate passes
			// to the AuthenticationManager.
			Optional<User> creator = userDao.findByEmail(userName);
			if (creator.isPresent()) {
				User user = creator.get();
				System.err.println(   "Current tenant from Get customer  DETAILS "  +  TenantContext.getCurrentTenant());
				UserResponse response = new UserResponse();
				response.setId(user.getId());
				response.setFirstname(user.getFirstname());
				response.setCompanyName(user.getCompanyName());
				response.setEmail(user.getEmail());
	            response.setMobile(user.getMobile());
	            response.setLoginid(user.getLoginid());
	            response.setRole(user.getRole());
	            response.setProfile(user.getProfile());
				// The customerId here is the link set during registration, letting the caller
				// reach the Customer row.
				response.setCustomerId(user.getCustomerId());
				return ApplicationResponse.success("User details retrieve successfully", response);
			} else {
				return ApplicationResponse.error("User not found");
			}
		} catch (Exception e) {
			return ApplicationResponse.error("Error processing request" + e.getMessage());
		}
	}




}
