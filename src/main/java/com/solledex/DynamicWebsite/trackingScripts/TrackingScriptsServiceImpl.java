/*
 * Stores tracking scripts after resolving their type and placement references, and seeds default
 * lookup values the first time the lookup lists are read. Create and update follow the same path:
 * the mapper copies the plain fields, the type is loaded by id and its id and name are copied onto
 * the script, and the chosen placements are loaded so their ids and a joined display name can be
 * stored. Reads turn entities into DTOs through the mapper. Every method catches exceptions and
 * returns them as error responses, so callers see failures only through the response object.
 */
package com.solledex.DynamicWebsite.trackingScripts;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class TrackingScriptsServiceImpl implements TrackingScriptsService {
    /**
     * Four collaborators injected by the Lombok-generated constructor, with one repository each
     * for scripts, types and placements.
     */
    private final  TrackingScriptsRepository  trackingScriptsRepository;
    private final TrackingScriptsMapper trackingScriptsMapper;
    private  final TypeRepository typeRepository;
    private final PlacementRepository placementRepository;

    @Override
    public ApplicationResponse<TrackingScripts> createTrackingScripts(TrackingScriptsDto trackingScriptsDto) {
        try {
            // Only name, status and script come from the mapper, and the type and placement fields
            // are set below.
            TrackingScripts trackingScripts=trackingScriptsMapper.mapRequestFromEntity(trackingScriptsDto);
            // An unknown type id throws here, and the catch below turns it into an error response,
            // so nothing is saved.
            Type type= typeRepository.findById(trackingScriptsDto.getTypeId()).orElseThrow(()->new RuntimeException("Type id is Not found"));
            trackingScripts.setTypeId(type.getId());
            trackingScripts.setTypeName(type.getName());
            // Ids with no matching row are left out of the result instead of causing a failure,
            // and only a fully empty result is rejected.
            List<Placement> placements=placementRepository.findAllById(trackingScriptsDto.getPlacementId());
            if (placements.isEmpty()){
                return ApplicationResponse.error("No placements found");
            }
            // Placements named Head and Footer give the stored name "Head + Footer"; a single
            // placement gives just its own name.
            String placementNames=placements.stream()
                    .map(Placement::getName)
                    .collect(Collectors.joining(" + "));
            // The stored id list is built from the placements found, so it can be shorter than the
            // list of ids sent.
            trackingScripts.setPlacementId(placements.stream()
                    .map(Placement::getId)
                    .collect(Collectors.toList()));
            trackingScripts.setPlacementName(placementNames);
            // The saved instance, as returned by the repository, is what the success response
            // carries.
            TrackingScripts savedTrackingScripts= trackingScriptsRepository.save(trackingScripts);
            return ApplicationResponse.success("Successfully create TrackingScripts",savedTrackingScripts);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while createTrackingScripts" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<TrackingScriptsDto>> findAll() {
        try {
            List<TrackingScripts> trackingScripts= trackingScriptsRepository.findAll();
            // An empty table is reported as an error, not as a successful empty list.
            if (trackingScripts.isEmpty()){
                return ApplicationResponse.error("TrackingScripts not found");
            }
            List<TrackingScriptsDto> trackingScriptsDtos=trackingScripts.stream().map(trackingScriptsMapper::mapEntityToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Successfully findAll TrackingScripts",trackingScriptsDtos);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAll createTrackingScripts" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<TrackingScriptsDto> findById(Long id) {
        try {
            // An unknown id throws inside the try and comes back as an error response.
            TrackingScripts trackingScripts=trackingScriptsRepository.findById(id).orElseThrow(()->new RuntimeException("TrackingScripts id is Not found"));
            TrackingScriptsDto trackingScriptsDto=trackingScriptsMapper.mapEntityToDto(trackingScripts);
            return ApplicationResponse.success("Successfully findAll TrackingScripts",trackingScriptsDto);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findById createTrackingScripts" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<TrackingScripts> updateById(TrackingScriptsDto trackingScriptsDto, Long id) {
        try {
            TrackingScripts trackingScripts= trackingScriptsRepository.findById(id).orElseThrow(()->new RuntimeException("TrackingScripts id is Not found"));
            // Name, status and script are overwritten first, and the save below is reached only if
            // the type and placement lookups both succeed.
            trackingScriptsMapper.updateRequestFromEntity(trackingScripts,trackingScriptsDto);
            Type type= typeRepository.findById(trackingScriptsDto.getTypeId()).orElseThrow(()->new RuntimeException("Type not found with id: " + trackingScriptsDto.getTypeId()));
            trackingScripts.setTypeId(type.getId());
            trackingScripts.setTypeName(type.getName());
            // The placement id list and joined name replace the previous values completely and are
            // not merged with them.
            List<Placement> placements=placementRepository.findAllById(trackingScriptsDto.getPlacementId());
            if (placements.isEmpty()){
                return ApplicationResponse.error("No placements found for given IDs");
            }
            String placementNames=placements.stream()
                    .map(Placement::getName)
                    .collect(Collectors.joining(" + "));
            trackingScripts.setPlacementId(placements.stream()
                    .map(Placement::getId)
                    .collect(Collectors.toList()));
            trackingScripts.setPlacementName(placementNames);
            TrackingScripts savedTrackingScripts=trackingScriptsRepository.save(trackingScripts);
            return ApplicationResponse.success("Successfully update TrackingScripts",savedTrackingScripts);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while updateById createTrackingScripts" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<TrackingScripts> deleteById(Long id) {
        try {
            // Looked up first so an unknown id gives an error response before any delete is
            // attempted.
            TrackingScripts trackingScripts=trackingScriptsRepository.findById(id).orElseThrow(()->new RuntimeException("TrackingScripts id is Not found"));
            trackingScriptsRepository.deleteById(id);
            return ApplicationResponse.success("Successfully delete TrackingScripts",null);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while deleteById createTrackingScripts" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<Type>> findAllType() {
        try {
            List<Type> types = typeRepository.findAll();

            // Seeding happens only when the table has no rows; existing rows are returned as they
            // are, even if they differ from the defaults.
            if(types == null || types.isEmpty()){
                String[] defaultValues = {"Analytics", "Marketing", "Custom", "Others"};

                List<Type> defaultTypes = new ArrayList<>();

                for(String name : defaultValues){
                    Type type = new Type();
                    type.setName(name);
                    defaultTypes.add(type);
                }

                typeRepository.saveAll(defaultTypes);

                // Re-read after saving so the response holds the stored rows rather than the
                // objects built above.
                types = typeRepository.findAll();
            }

            return ApplicationResponse.success(
                    "Type dropdown loaded",
                    types
            );

        }catch (Exception e){
            return ApplicationResponse.error(
                    "An error occurred while findAll Type" + e.getMessage()
            );
        }
    }

    @Override
    public ApplicationResponse<List<Placement>> findAllPlacement() {
        try {
            List<Placement> placements= placementRepository.findAll();
            // Same seeding rule as for types, with three default placements inserted only when the
            // table is empty.
            if(placements==null||placements.isEmpty()){
                String[] defaultValues={"Head","Body","Footer"};
                List<Placement> defaultPlacements=new ArrayList<>();
                for (String name:defaultValues){
                    Placement placement=new Placement();
                    placement.setName(name);
                    defaultPlacements.add(placement);
                }
                placementRepository.saveAll(defaultPlacements);
                placements=placementRepository.findAll();
            }
            return ApplicationResponse.success("Successfully find all Placement",placements);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAll Placement" + e.getMessage());
        }
    }
}
