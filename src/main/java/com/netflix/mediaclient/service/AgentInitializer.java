/*
 * Builds and checks the dependency graph of service agents. The constructor indexes agents by
 * name, copies the error agents, and inverts each agent's dependency list into a map from a
 * dependency's name to the agents that depend on it, failing at once on an unknown name.
 * validateDependencies rejects self and circular dependencies through a recursive walk that shares
 * the visited list. validateErrorAgents requires error agents to have no dependencies.
 * getAgentsWithoutDependencies and getAlertDependents let the caller find agents with no
 * dependencies and the agents that depend on a given one.
 */
package com.netflix.mediaclient.service;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AgentInitializer {
  /**
   * Copied from the constructor's errorAgents; these agents are left out of
   * getAgentsWithoutDependencies and must themselves have no dependencies.
   */
  private final List<Agent> agentsToInitOnError;
  /**
   * Reverse edges: if B lists A as a dependency, the list stored under A holds B.
   */
  private final Map<String, List<Agent>> alertDependents;
  /**
   * Keyed by getAgentName; if two agents share a name, the later one in the list replaces the
   * earlier.
   */
  private final Map<String, Agent> agentsByName;

  /**
   * Scratch path for checkCircularDependency, emptied after each top-level check.
   */
  private final List<Agent> visited;

  @NonNull
  final List<Agent> getAlertDependents( String name) {
    if(name == null) {
      return Collections.emptyList();
    }
    List<Agent> alertDependents = this.alertDependents.get(name);

    if (alertDependents == null) {
      alertDependents = Collections.emptyList();
    }

    return alertDependents;
  }

  /**
   * True when there are no agents at all; stops at the first agent that is not ready.
   */
  final boolean isAllReady() {
    for (Agent agent : agentsByName.values()) {
      if (!agent.isReady()) {
        return false;
      }
    }
    return true;
  }

  AgentInitializer(@NonNull List<Agent> agents,@NonNull List<Agent> errorAgents) {
    agentsByName = new HashMap<>();
    alertDependents = new HashMap<>();
    agentsToInitOnError = new ArrayList<>();
    visited = new ArrayList<>();

    Log.debugf("nf_AgentInitializer", "Created %d...", hashCode());

    if (agents == null) {
      throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
    } else {
      Log.debugf("nf_AgentInitializer", "Agents to initialize: %d", agents.size());

      for (Agent service : agents) {
        this.agentsByName.put(service.getAgentName(), service);
      }

      this.agentsToInitOnError.addAll(errorAgents);
      if (errorAgents.isEmpty()) {
        Log.debug("nf_AgentInitializer", "No agents to initialize on error...");
      }

      // Runs only after every agent is in agentsByName, so a dependency may name an agent that
      // appears later in the list.
      for (Agent service : agents) {
        for (String dependencyName : service.getDependencies()) {
          Agent dependencyService = agentsByName.get(dependencyName);

          if(dependencyService == null) {
            throw new IllegalArgumentException("Service agent " + dependencyName + " is not found!");
          }

          // Example: with A depending on nothing and both B and C depending on A, the list under A
          // ends as [B, C].
          this.alertDependents
                  .computeIfAbsent(dependencyService.getAgentName(), (s) -> new ArrayList<>())
                  .add(service);

          Log.debugf("nf_AgentInitializer", "Service %s added as alert dependency to service %s", service.getAgentName(), dependencyService.getAgentName());
        }
      }
    }
  }

  /**
   * Example: A depends on B and B depends on A; checking A walks into B, finds A among B's
   * dependencies and throws the direct circular error.
   */
  final void validateDependencies() {
    for (Agent agent : this.agentsByName.values()) {
      String service = agent.getAgentName();
      if (agent.getDependencies().isEmpty()) {
        Log.debugf("nf_AgentInitializer","No dependency violations for agent %s",service);
      } else {
        for (String dependencyName : agent.getDependencies()) {
          // Names are compared ignoring case here and in checkCircularDependency, while
          // agentsByName lookups are exact.
          if (service.equalsIgnoreCase(dependencyName)) {
            throw new IllegalArgumentException("Agent can not be dependent on itself!");
          }
          Agent dependencyService = agentsByName.get(dependencyName);
          if (dependencyName == null) {
            throw new IllegalArgumentException("Check dependency list for service agent " + agent.getAgentName() + ". It declares dependency on " + dependencyName + " and that service agent is not in service provider map!");
          }
          checkCircularDependency(service,dependencyService);
          visited.clear();
        }
      }
    }
  }

  // Walks the dependencies of the given agent and fails when they lead back to serviceName or to an agent already visited.
  private void checkCircularDependency(String serviceName, Agent dependency) {
    visited.add(dependency);

    // Example: A needs B, B needs C, C needs B; starting from A the path grows to [B, C], then C's
    // dependency B is already on it, so the circular error naming B and C is thrown.
    for (String dependencyName : dependency.getDependencies()) {
      if (serviceName.equalsIgnoreCase(dependencyName)) {
        throw new IllegalArgumentException("Agents " + serviceName + " and " + dependency.getAgentName() + " has direct circular dependency! Fix it!");
      }
      Agent nextDependency = agentsByName.get(dependencyName);
      if (dependencyName == null) {
        throw new IllegalArgumentException("Check dependency list for service agent " + dependency.getAgentName() + ". It declares dependency on " + dependencyName + " and that service agent is not in service provider map!");
      }
      // visited holds the agents on the current path, so reaching one of them again fails.
      if (visited.contains(nextDependency)) {
        throw new IllegalArgumentException("You have circular dependency between " + nextDependency.getAgentName() + " and " + dependency.getAgentName());
      }
      checkCircularDependency(serviceName, nextDependency);
    }
    // Removing the agent on the way back keeps visited as the current path only, so a shared
    // dependency reached through two branches is not taken for a cycle.
    visited.remove(dependency);
  }

  /**
   * Example: with A having no dependencies, B depending on A and E an error agent with no
   * dependencies, only A is returned; an empty result throws instead.
   */
  public final List<Agent> getAgentsWithoutDependencies() {
    List<Agent> initialServices = new ArrayList<>();

    for (Agent service : agentsByName.values()) {
      if (!agentsToInitOnError.contains(service)&&service.getDependencies().isEmpty() ) {
        initialServices.add(service);
      }
    }

    if (initialServices.isEmpty()) {
      throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
    } else {
      return initialServices;
    }
  }

  /**
   * Throws on the first error agent that declares any dependency.
   */
  final void validateErrorAgents() {
    for (Agent service : agentsToInitOnError) {
      if (!service.getDependencies().isEmpty()) {
        throw new IllegalArgumentException("ServiceProviderImpl:init:: agentsToInitOnError cannot have any dependencies!");
      }
    }
  }

  @NonNull
  final List<Agent> getAgentsToInitOnError() {
    return this.agentsToInitOnError;
  }


}
